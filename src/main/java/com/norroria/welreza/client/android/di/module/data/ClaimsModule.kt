/*
 * Dagger module that turns the graph's Retrofit into a ClaimsApi proxy; it is unscoped, so create
 * runs on every injection.
 */
package com.norroria.welreza.client.android.di.module.data

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.welreza.android.data.provider.api.ClaimsApi

@Module
class ClaimsModule {
    @Provides
    fun provideClaimsApi(retrofit: Retrofit): ClaimsApi = retrofit.create(ClaimsApi::class.java)

    @Module
    interface Declarations
}
