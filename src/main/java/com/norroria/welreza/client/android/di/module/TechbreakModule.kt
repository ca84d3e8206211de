/*
 * Dagger module that turns the graph's Retrofit into a TechbreakApi proxy; it is unscoped, so
 * create runs on every injection.
 */
package com.norroria.welreza.client.android.di.module

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.welreza.android.data.provider.api.TechbreakApi

@Module
class TechbreakModule {
    @Provides
    fun provideTechbreakApi(retrofit: Retrofit): TechbreakApi = retrofit.create(TechbreakApi::class.java)

    @Module
    interface Declarations
}
