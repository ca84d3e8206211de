/*
 * Dagger module that provides AddressApi by having the injected Retrofit generate an
 * implementation of the interface; its nested Declarations module is empty.
 */
package com.norroria.welreza.client.android.di.module

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

import ru.welreza.android.data.provider.api.AddressApi

@Module
@Suppress("TooGenericExceptionCaught")
class AddressModule {

    @Provides
    fun createAddressApi(retrofit: Retrofit): AddressApi {
        return retrofit.create(AddressApi::class.java)
    }

    @Module
    interface Declarations {
    }
}
