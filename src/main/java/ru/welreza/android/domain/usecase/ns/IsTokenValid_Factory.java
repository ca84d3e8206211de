/*
 * Dagger factory that builds a new IsTokenValid on every get(). It takes the cache from its
 * provider at that moment, so whether instances share one cache depends on that provider.
 */
package ru.welreza.android.domain.usecase.ns;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.provider.cache.PushTokenCache;

public final class IsTokenValid_Factory implements Factory<IsTokenValid> {
  private final Provider<PushTokenCache> pushTokenCacheProvider;

  public IsTokenValid_Factory(Provider<PushTokenCache> pushTokenCacheProvider) {  
    // The assert is checked only when assertions are enabled; otherwise a null provider is stored
    // and fails later, in get().
    assert pushTokenCacheProvider != null;
    this.pushTokenCacheProvider = pushTokenCacheProvider;
  }

  @Override 
  public IsTokenValid get() {  
    return new IsTokenValid(
        pushTokenCacheProvider.get()
    );
  }

  public static Factory<IsTokenValid> create(Provider<PushTokenCache> pushTokenCacheProvider) {  
    return new IsTokenValid_Factory(pushTokenCacheProvider);
  }
}
