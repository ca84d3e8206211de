/*
 * Dagger factory that builds a ClearEUVCacheApiImpl from a FileHelper supplied by an injected
 * Provider. It keeps no instance of its own, so any reuse of the built object depends on the
 * component that holds the factory.
 */
package ru.welreza.android.data.provider.api.euv;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.FileHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClearEUVCacheApiImpl_Factory implements Factory<ClearEUVCacheApiImpl> {
  private final Provider<FileHelper> helperProvider;

  public ClearEUVCacheApiImpl_Factory(Provider<FileHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public ClearEUVCacheApiImpl get() {
    // Each call asks the provider for a FileHelper again and constructs a fresh
    // ClearEUVCacheApiImpl around it.
    return newInstance(helperProvider.get());
  }

  public static ClearEUVCacheApiImpl_Factory create(Provider<FileHelper> helperProvider) {
    return new ClearEUVCacheApiImpl_Factory(helperProvider);
  }

  /**
   * Gives direct construction with an already resolved helper, bypassing the provider.
   */
  public static ClearEUVCacheApiImpl newInstance(FileHelper helper) {
    return new ClearEUVCacheApiImpl(helper);
  }
}
