/*
 * Yields an OkHttpClient by passing an existing OkHttpClient and an HttpClientRetrofit to
 * NetworkModule.addRetrofitHeaders, whose return value becomes the binding. The input client comes
 * from clientProvider, so this factory needs another OkHttpClient to be supplied to it. get()
 * resolves both inputs, then delegates to the static provideSignedOkHttpClient with its non-null
 * check.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import ru.welreza.android.data.http.client.HttpClientRetrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideSignedOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    /**
     * Supplies the OkHttpClient that addRetrofitHeaders receives as its starting point.
     */
    private final Provider<OkHttpClient> clientProvider;

    private final Provider<HttpClientRetrofit> retrofitProvider;

    public NetworkModule_ProvideSignedOkHttpClientFactory(NetworkModule module,
            Provider<OkHttpClient> clientProvider, Provider<HttpClientRetrofit> retrofitProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public OkHttpClient get() {
        // The client provider is called before the retrofit provider, following argument order,
        // and both are called again on every get().
        return provideSignedOkHttpClient(module, clientProvider.get(), retrofitProvider.get());
    }

    public static NetworkModule_ProvideSignedOkHttpClientFactory create(NetworkModule module,
            Provider<OkHttpClient> clientProvider, Provider<HttpClientRetrofit> retrofitProvider) {
        return new NetworkModule_ProvideSignedOkHttpClientFactory(module, clientProvider, retrofitProvider);
    }

    public static OkHttpClient provideSignedOkHttpClient(NetworkModule instance,
            OkHttpClient client, HttpClientRetrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.addRetrofitHeaders(client, retrofit));
    }
}
