/*
 * Turns a Retrofit instance into an ArchiveApi for Dagger: get() resolves Retrofit from its
 * provider and passes it to RetrofitModule.provideArchiveApi through the static proxy, which
 * rejects null.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.ArchiveApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideArchiveApiFactory implements Factory<ArchiveApi> {
    private final RetrofitModule module;
    /**
     * Retrofit is resolved once per get() call, so the API object is built against whatever
     * instance that binding yields at the time.
     */
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitModule_ProvideArchiveApiFactory(final RetrofitModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ArchiveApi get() {
        return proxyProvideArchiveApi(module, retrofitProvider.get());
    }

    public static RetrofitModule_ProvideArchiveApiFactory create(final RetrofitModule module,
            Provider<Retrofit> retrofitProvider) {
        return new RetrofitModule_ProvideArchiveApiFactory(module, retrofitProvider);
    }

    /**
     * Throws NullPointerException rather than returning null if provideArchiveApi gives null.
     */
    public static ArchiveApi proxyProvideArchiveApi(final RetrofitModule instance, final Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideArchiveApi(retrofit));
    }
}
