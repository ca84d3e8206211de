/*
 * Dagger module that turns the graph's Retrofit into an AdvBannerApi proxy; it is unscoped, so
 * create runs on every injection.
 */
package com.norroria.welreza.client.android.di.module.data

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.welreza.android.data.provider.api.AdvBannerApi

@Module
class AdvBannerModule {
    @Provides
    fun provideAdvBannerApi(retrofit: Retrofit): AdvBannerApi = retrofit.create(AdvBannerApi::class.java)

    @Module
    interface Declarations
}
