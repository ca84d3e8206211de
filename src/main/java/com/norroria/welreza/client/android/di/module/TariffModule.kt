/*
 * Dagger module that turns the Retrofit instance from the graph into a TariffApi proxy, created
 * anew on each injection.
 */
package com.norroria.welreza.client.android.di.module

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.welreza.android.data.provider.api.TariffApi

@Module
class TariffModule {
    @Provides
    fun provideTariffApi(retrofit: Retrofit): TariffApi = retrofit.create(TariffApi::class.java)

    @Module
    interface Declarations
}
