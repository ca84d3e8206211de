/*
 * Exposes ShelfLifeApi as Retrofit's implementation created from the injected Retrofit; the nested
 * Declarations module is empty.
 */
package com.norroria.welreza.client.android.di.module

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.welreza.android.data.provider.api.ShelfLifeApi

@Module
class ShelfLifeModule {

    @Module
    interface Declarations

    @Provides
    fun provideShelfLifeApi(retrofit: Retrofit): ShelfLifeApi =
        retrofit.create(ShelfLifeApi::class.java)
}
