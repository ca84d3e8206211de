/*
 * Builds the app's Gson with the shared entity type adapters plus a custom adapter for
 * RequestBundle.
 */
package com.norroria.welreza.client.android.di.module

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module

import ru.welreza.android.data.http.request.RequestBundle
import ru.welreza.android.data.mapper.json.RequestBundleJsonAdapter
import ru.welreza.entities.gson.registerTypeAdapters

@Module
class GsonModule {
    fun provideGson(
        requestBundleJsonAdapter: RequestBundleJsonAdapter,
    ): Gson {
        // Registered after the shared adapters; Gson gives later registrations precedence, so this
        // adapter handles RequestBundle even if the shared set also covers it.
        return GsonBuilder().registerTypeAdapters()
            .registerTypeAdapter(RequestBundle::class.java, requestBundleJsonAdapter)
            .create()
    }
}
