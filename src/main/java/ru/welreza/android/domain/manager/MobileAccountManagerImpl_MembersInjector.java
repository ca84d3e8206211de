/*
 * Fills the cache field of an existing MobileAccountManagerImpl, either from a stored provider
 * through injectMembers or from a given value through the static injectCache.
 */
package ru.welreza.android.domain.manager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.domain.provider.cache.MobileAccountCache;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MobileAccountManagerImpl_MembersInjector implements MembersInjector<MobileAccountManagerImpl> {
  @Override
  public void injectMembers(MobileAccountManagerImpl instance) {
    injectCache(instance, cacheProvider.get());
  }

  private final Provider<MobileAccountCache> cacheProvider;

  public MobileAccountManagerImpl_MembersInjector(Provider<MobileAccountCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static void injectCache(MobileAccountManagerImpl instance, MobileAccountCache cache) {
    // This is a direct field write from the same package, so cache cannot be private; each call
    // replaces any earlier value.
    instance.cache = cache;
  }
}
