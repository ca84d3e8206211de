/*
 * A Dagger Factory that creates PushTokenCacheImpl from a provider of its disk storage.
 */
package ru.welreza.android.data.provider.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.storage.PushTokenDiskStorage;

public final class PushTokenCacheImpl_Factory implements Factory<PushTokenCacheImpl> {
  private final Provider<PushTokenDiskStorage> pushTokenDiskStorageProvider;

  public PushTokenCacheImpl_Factory(
      Provider<PushTokenDiskStorage> pushTokenDiskStorageProvider) {
    assert pushTokenDiskStorageProvider != null;
    this.pushTokenDiskStorageProvider = pushTokenDiskStorageProvider;
  }

  @Override
  public PushTokenCacheImpl get() {
    // Asks the provider for storage and builds a new cache on every call.
    return new PushTokenCacheImpl(
        pushTokenDiskStorageProvider.get());
  }

  public static Factory<PushTokenCacheImpl> create(
      Provider<PushTokenDiskStorage> pushTokenDiskStorageProvider) {
    return new PushTokenCacheImpl_Factory(pushTokenDiskStorageProvider);
  }
}
