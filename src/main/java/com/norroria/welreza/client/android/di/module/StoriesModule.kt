/*
 * Exposes StoriesApi as Retrofit's implementation created from the injected Retrofit; the nested
 * Declarations module is empty.
 */
package com.norroria.welreza.client.android.di.module

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.welreza.android.data.provider.api.StoriesApi

@Module
class StoriesModule {

    @Module
    interface Declarations

    @Provides
    fun provideStoriesApi(retrofit: Retrofit): StoriesApi =
        retrofit.create(StoriesApi::class.java)
}
