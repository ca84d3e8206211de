/*
 * Supplies an OkHttpClient made by NetworkModule.createBasicOkHttpClient from a trust manager and
 * an SSL context, each taken from its own provider. Unlike the OkHttpClient factory that also
 * takes AppPreferences, this one passes only these two inputs, so the module method receives no
 * preferences. get() resolves both providers on every call and delegates to the static
 * provideThirdPartyHostOkHttpClient, which throws if the module returns null.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideThirdPartyHostOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    private final Provider<X509TrustManager> trustManagerProvider;

    private final Provider<SSLContext> sslContextProvider;

    public NetworkModule_ProvideThirdPartyHostOkHttpClientFactory(NetworkModule module,
            Provider<X509TrustManager> trustManagerProvider, Provider<SSLContext> sslContextProvider) {
        this.module = module;
        this.trustManagerProvider = trustManagerProvider;
        this.sslContextProvider = sslContextProvider;
    }

    @Override
    public OkHttpClient get() {
        // The trust manager is fetched first, then the SSL context; this class caches neither of
        // them nor the resulting client.
        return provideThirdPartyHostOkHttpClient(module, trustManagerProvider.get(), sslContextProvider.get());
    }

    public static NetworkModule_ProvideThirdPartyHostOkHttpClientFactory create(NetworkModule module,
            Provider<X509TrustManager> trustManagerProvider, Provider<SSLContext> sslContextProvider) {
        return new NetworkModule_ProvideThirdPartyHostOkHttpClientFactory(module, trustManagerProvider, sslContextProvider);
    }

    public static OkHttpClient provideThirdPartyHostOkHttpClient(NetworkModule instance,
            X509TrustManager trustManager, SSLContext sslContext) {
        return Preconditions.checkNotNullFromProvides(instance.createBasicOkHttpClient(trustManager, sslContext));
    }
}
