/*
 * Supplies AuthApi to Dagger by resolving Retrofit at each get() and passing it to
 * RetrofitModule.provideAuthApi through the static proxy, which null-checks the result.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.AuthApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideAuthApiFactory implements Factory<AuthApi> {
    private final RetrofitModule module;
    /**
     * Held as a Provider so Retrofit is not resolved when the factory is created.
     */
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitModule_ProvideAuthApiFactory(final RetrofitModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Stores nothing between calls; every get() fetches Retrofit and calls the module again.
     */
    @Override
    public AuthApi get() {
        return proxyProvideAuthApi(module, retrofitProvider.get());
    }

    public static RetrofitModule_ProvideAuthApiFactory create(final RetrofitModule module,
            Provider<Retrofit> retrofitProvider) {
        return new RetrofitModule_ProvideAuthApiFactory(module, retrofitProvider);
    }

    /**
     * Usable with a Retrofit already in hand; a null from provideAuthApi ends in a
     * NullPointerException.
     */
    public static AuthApi proxyProvideAuthApi(final RetrofitModule instance, final Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(retrofit));
    }
}
