/*
 * Builds the AssetsCertificateStore from an Android Context through
 * NetworkModule.createCertificateStore. get() resolves the Context provider first and then calls
 * the static provideAssetsCertificateStore. The module therefore receives a Context taken from the
 * provider at call time, not one stored in this factory.
 */
package com.norroria.welreza.client.android.di.module;

import android.content.Context;

import com.norroria.welreza.client.android.di.module.network.AssetsCertificateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAssetsCertificateStoreFactory implements Factory<AssetsCertificateStore> {
  private final NetworkModule module;

  private final Provider<Context> provider;

  public NetworkModule_ProvideAssetsCertificateStoreFactory(NetworkModule module,
      Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AssetsCertificateStore get() {
    return provideAssetsCertificateStore(module, provider.get());
  }

  public static NetworkModule_ProvideAssetsCertificateStoreFactory create(NetworkModule module,
      Provider<Context> provider) {
    return new NetworkModule_ProvideAssetsCertificateStoreFactory(module, provider);
  }

  /**
   * A null store from the module triggers a NullPointerException from checkNotNullFromProvides
   * instead of a null binding.
   */
  public static AssetsCertificateStore provideAssetsCertificateStore(NetworkModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.createCertificateStore(context));
  }
}
