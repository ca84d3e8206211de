/*
 * Creates the X509TrustManager binding by handing an AssetsCertificateStore from its provider to
 * NetworkModule.createTrustManager. The SSL context and OkHttpClient factories in this package
 * take an X509TrustManager provider, and this factory yields a value of that type. A null module
 * result is rejected through checkNotNullFromProvides.
 */
package com.norroria.welreza.client.android.di.module;

import com.norroria.welreza.client.android.di.module.network.AssetsCertificateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.net.ssl.X509TrustManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideX509TrustManagerFactory implements Factory<X509TrustManager> {
    private final NetworkModule module;

    private final Provider<AssetsCertificateStore> storeProvider;

    public NetworkModule_ProvideX509TrustManagerFactory(NetworkModule module,
            Provider<AssetsCertificateStore> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    @Override
    public X509TrustManager get() {
        // The certificate store is requested on each call and passed straight on; no trust manager
        // is kept between calls.
        return provideX509TrustManager(module, storeProvider.get());
    }

    public static NetworkModule_ProvideX509TrustManagerFactory create(NetworkModule module,
            Provider<AssetsCertificateStore> storeProvider) {
        return new NetworkModule_ProvideX509TrustManagerFactory(module, storeProvider);
    }

    public static X509TrustManager provideX509TrustManager(NetworkModule instance,
            AssetsCertificateStore store) {
        return Preconditions.checkNotNullFromProvides(instance.createTrustManager(store));
    }
}
