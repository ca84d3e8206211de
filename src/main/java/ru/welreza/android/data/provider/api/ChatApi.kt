package ru.welreza.android.data.provider.api

import io.reactivex.Single
import retrofit2.http.POST
import ru.welreza.entities.chat.WebChatInit

/**
 * Declares a single Retrofit POST to chat.web.init that yields WebChatInit.
 */
interface ChatApi {

    @POST("chat.web.init")
    fun initWebChat(): Single<WebChatInit>
}
