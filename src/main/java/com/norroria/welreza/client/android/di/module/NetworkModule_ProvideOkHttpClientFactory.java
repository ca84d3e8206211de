/*
 * Builds the OkHttpClient binding from a trust manager, an SSL context and app preferences, each
 * pulled from its own provider and passed to NetworkModule.createOkHttpClient. The static create
 * wires the module and three providers into a new factory. get() resolves them on every call and
 * delegates to the static provideOkHttpClient, which rejects a null result.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import ru.welreza.android.domain.preferences.AppPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    private final Provider<X509TrustManager> trustManagerProvider;

    private final Provider<SSLContext> sslContextProvider;

    private final Provider<AppPreferences> preferencesProvider;

    public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
            Provider<X509TrustManager> trustManagerProvider, Provider<SSLContext> sslContextProvider,
            Provider<AppPreferences> preferencesProvider) {
        this.module = module;
        this.trustManagerProvider = trustManagerProvider;
        this.sslContextProvider = sslContextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public OkHttpClient get() {
        // Java evaluates arguments left to right, so the trust manager provider runs first, then
        // the SSL context provider, then the preferences provider. Nothing here caches, so each
        // get() builds a client through the module again.
        return provideOkHttpClient(module, trustManagerProvider.get(), sslContextProvider.get(), preferencesProvider.get());
    }

    public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
            Provider<X509TrustManager> trustManagerProvider, Provider<SSLContext> sslContextProvider,
            Provider<AppPreferences> preferencesProvider) {
        return new NetworkModule_ProvideOkHttpClientFactory(module, trustManagerProvider, sslContextProvider, preferencesProvider);
    }

    public static OkHttpClient provideOkHttpClient(NetworkModule instance,
            X509TrustManager trustManager, SSLContext sslContext, AppPreferences preferences) {
        // A null from createOkHttpClient makes checkNotNullFromProvides throw NullPointerException
        // here rather than hand null to callers.
        return Preconditions.checkNotNullFromProvides(instance.createOkHttpClient(trustManager, sslContext, preferences));
    }
}
