/*
 * Builds MobileAccountManagerImpl objects for Dagger through field injection: the object is made
 * with its no-argument constructor, and then its cache field is filled from the provider.
 */
package ru.welreza.android.domain.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.cache.MobileAccountCache;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobileAccountManagerImpl_Factory implements Factory<MobileAccountManagerImpl> {
  private final Provider<MobileAccountCache> cacheProvider;

  public MobileAccountManagerImpl_Factory(Provider<MobileAccountCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public MobileAccountManagerImpl get() {
    // newInstance leaves cache unset, so the injection on the next line must run before the
    // instance is returned or used.
    MobileAccountManagerImpl instance = newInstance();
    MobileAccountManagerImpl_MembersInjector.injectCache(instance, cacheProvider.get());
    return instance;
  }

  public static MobileAccountManagerImpl_Factory create(
      Provider<MobileAccountCache> cacheProvider) {
    return new MobileAccountManagerImpl_Factory(cacheProvider);
  }

  /**
   * Returns an object whose cache is still unset; callers using it directly must inject the cache
   * themselves.
   */
  public static MobileAccountManagerImpl newInstance() {
    return new MobileAccountManagerImpl();
  }
}
