/*
 * Produces the SSLContext binding by asking NetworkModule.createSslContext to build one from the
 * X509TrustManager its provider supplies. get() resolves the trust manager and goes through the
 * static provideSSLContext, which checks that the module did not return null.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideSSLContextFactory implements Factory<SSLContext> {
    private final NetworkModule module;

    private final Provider<X509TrustManager> trustManagerProvider;

    public NetworkModule_ProvideSSLContextFactory(NetworkModule module,
            Provider<X509TrustManager> trustManagerProvider) {
        this.module = module;
        this.trustManagerProvider = trustManagerProvider;
    }

    @Override
    public SSLContext get() {
        // The trust manager is fetched from the provider on each call, so the SSL context is built
        // from whatever that provider yields at that moment.
        return provideSSLContext(module, trustManagerProvider.get());
    }

    public static NetworkModule_ProvideSSLContextFactory create(NetworkModule module,
            Provider<X509TrustManager> trustManagerProvider) {
        return new NetworkModule_ProvideSSLContextFactory(module, trustManagerProvider);
    }

    public static SSLContext provideSSLContext(NetworkModule instance,
            X509TrustManager trustManager) {
        return Preconditions.checkNotNullFromProvides(instance.createSslContext(trustManager));
    }
}
