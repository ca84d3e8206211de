package ru.welreza.android.data.provider.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import ru.welreza.entities.sbp.SBPSubscriptionStatusData
import ru.welreza.entities.tools.Unwrap

/**
 * API для подписки на FPS.
 */
interface SBPSubscriptionApi {

    /**
     * Создаёт подписку и возвращает url страницы подписки
     */
    @POST("fps.create")
    @Unwrap("url")
    fun createSubscription(): Single<String>

    /**
     * Возвращает состояние подписки на серверной стороне
     */
    @GET("fps.status")
    fun getSubscriptionStatus(): Single<SBPSubscriptionStatusData>
}
