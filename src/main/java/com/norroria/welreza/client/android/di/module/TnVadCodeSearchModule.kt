/*
 * Dagger module that turns the graph's Retrofit into a TnVadCodeApi proxy; it is unscoped, so
 * create runs on every injection.
 */
package com.norroria.welreza.client.android.di.module

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.welreza.android.data.provider.api.TnVadCodeApi

@Module
class TnVadCodeSearchModule {
    @Provides
    fun provideTnVadCodeApi(retrofit: Retrofit): TnVadCodeApi = retrofit.create(TnVadCodeApi::class.java)

    @Module
    interface Declarations
}
