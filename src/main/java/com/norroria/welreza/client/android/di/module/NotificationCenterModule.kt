/*
 * Dagger module class whose factory method has the given Retrofit generate a NotificationCenterApi
 * implementation; the nested Declarations module is empty.
 */
package com.norroria.welreza.client.android.di.module

import dagger.Module

import retrofit2.Retrofit

import ru.welreza.android.data.provider.api.NotificationCenterApi

@Module
@Suppress("TooGenericExceptionCaught")
class NotificationCenterModule {

    fun createNotificationCenterApi(retrofit: Retrofit): NotificationCenterApi {
        return retrofit.create(NotificationCenterApi::class.java)
    }

    @Module
    interface Declarations {
    }
}
