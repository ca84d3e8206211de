/*
 * Dagger module class with a factory method that has the given Retrofit generate a HomeSectionsApi
 * implementation; the nested Declarations module is empty.
 */
package com.norroria.welreza.client.android.di.module

import dagger.Module

import retrofit2.Retrofit

import ru.welreza.android.data.provider.api.HomeSectionsApi

@Module
@Suppress("TooGenericExceptionCaught")
class HomeSectionsModule {

    fun createHomeSectionsApi(retrofit: Retrofit): HomeSectionsApi {
        return retrofit.create(HomeSectionsApi::class.java)
    }

    @Module
    interface Declarations {
    }
}
