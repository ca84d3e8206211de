/*
 * Dagger module that turns the graph's Retrofit into an EuvApi proxy; it is unscoped, so create
 * runs on every injection.
 */
package com.norroria.welreza.client.android.di.module.data

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.welreza.android.data.provider.api.EuvApi

@Module
class EuvModule {
    @Provides
    fun provideEuvApi(retrofit: Retrofit): EuvApi = retrofit.create(EuvApi::class.java)

    @Module
    interface Declarations
}
