/*
 * Dagger module that turns the graph's Retrofit into a ChatApi proxy; it is unscoped, so create
 * runs on every injection.
 */
package com.norroria.welreza.client.android.di.module.data

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.welreza.android.data.provider.api.ChatApi

@Module
class ChatDataModule {
    @Provides
    fun provideChatApi(retrofit: Retrofit): ChatApi = retrofit.create(ChatApi::class.java)

    @Module
    interface Declarations
}
