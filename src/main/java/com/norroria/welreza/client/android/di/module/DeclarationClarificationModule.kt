/*
 * Dagger module class holding a factory method that asks the given Retrofit to generate a
 * DeclarationClarificationApi implementation; its nested Declarations module is empty.
 */
package com.norroria.welreza.client.android.di.module

import dagger.Module

import retrofit2.Retrofit

import ru.welreza.android.data.provider.api.DeclarationClarificationApi

@Module
@Suppress("TooGenericExceptionCaught")
class DeclarationClarificationModule {
    fun createDeclarationClarificationApi(retrofit: Retrofit): DeclarationClarificationApi {
        return retrofit.create(DeclarationClarificationApi::class.java)
    }

    @Module
    interface Declarations {}
}
