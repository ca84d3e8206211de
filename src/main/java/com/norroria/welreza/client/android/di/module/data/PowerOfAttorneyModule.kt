/*
 * Dagger module that turns the graph's Retrofit into an ElectronicPowerOfAttorneyApi proxy; it is
 * unscoped, so a fresh proxy is created on every injection.
 */
package com.norroria.welreza.client.android.di.module.data

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.welreza.android.data.provider.api.ElectronicPowerOfAttorneyApi

@Module
class PowerOfAttorneyModule {
    @Provides
    fun provideElectronicPowerOfAttorneyApi(retrofit: Retrofit): ElectronicPowerOfAttorneyApi =
        retrofit.create(ElectronicPowerOfAttorneyApi::class.java)

    @Module
    interface Declarations
}
