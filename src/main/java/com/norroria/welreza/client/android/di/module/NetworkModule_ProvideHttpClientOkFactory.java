/*
 * Supplies the HttpClient binding by taking an HttpClientOk from its provider and passing it to
 * NetworkModule.provideHttpClient, whose return value becomes the HttpClient. get() and the static
 * provideHttpClient follow the same path, so both reject a null module result through
 * checkNotNullFromProvides.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.http.client.HttpClient;
import ru.welreza.android.data.http.client.HttpClientOk;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideHttpClientOkFactory implements Factory<HttpClient> {
    private final NetworkModule module;

    private final Provider<HttpClientOk> httpClientOkProvider;

    public NetworkModule_ProvideHttpClientOkFactory(NetworkModule module,
            Provider<HttpClientOk> httpClientOkProvider) {
        this.module = module;
        this.httpClientOkProvider = httpClientOkProvider;
    }

    @Override
    public HttpClient get() {
        // Each call pulls a value from the provider and calls the module again; this class keeps
        // no copy of the result between calls.
        return provideHttpClient(module, httpClientOkProvider.get());
    }

    public static NetworkModule_ProvideHttpClientOkFactory create(NetworkModule module,
            Provider<HttpClientOk> httpClientOkProvider) {
        return new NetworkModule_ProvideHttpClientOkFactory(module, httpClientOkProvider);
    }

    public static HttpClient provideHttpClient(NetworkModule instance, HttpClientOk httpClientOk) {
        return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(httpClientOk));
    }
}
