/*
 * Dagger module providing EventsCalendarApi, generated by the injected Retrofit from the
 * interface's annotated methods; the nested Declarations module declares nothing.
 */
package com.norroria.welreza.client.android.di.module

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

import ru.welreza.android.data.provider.api.EventsCalendarApi

@Module
@Suppress("TooGenericExceptionCaught")
class CalendarEventModule {
    @Provides
    fun createEventsCalendarApi(retrofit: Retrofit): EventsCalendarApi {
        return retrofit.create(EventsCalendarApi::class.java)
    }

    @Module
    interface Declarations {}
}
