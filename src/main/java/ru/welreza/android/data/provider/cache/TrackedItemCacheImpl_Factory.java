/*
 * A Dagger Factory that builds TrackedItemCacheImpl from three providers, for the transformers,
 * the tracked item storage and the account storage, passed in the constructor's parameter order.
 */
package ru.welreza.android.data.provider.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.provider.base.TrackedItemTransformers;
import ru.welreza.android.data.storage.TrackedItemDiskStorage;
import ru.welreza.android.data.storage.impl.AccountDiskStorage;

public final class TrackedItemCacheImpl_Factory implements Factory<TrackedItemCacheImpl> {
  private final Provider<TrackedItemTransformers> trackedItemTransformersProvider;

  private final Provider<TrackedItemDiskStorage> trackedItemDiskStorageProvider;

  private final Provider<AccountDiskStorage> accountDiskStorageProvider;

  public TrackedItemCacheImpl_Factory(
      Provider<TrackedItemTransformers> trackedItemTransformersProvider,
      Provider<TrackedItemDiskStorage> trackedItemDiskStorageProvider,
      Provider<AccountDiskStorage> accountDiskStorageProvider) {
    // Asserts run only when assertions are enabled; without them, a null provider fails later,
    // when get() calls it.
    assert trackedItemTransformersProvider != null;
    this.trackedItemTransformersProvider = trackedItemTransformersProvider;
    assert trackedItemDiskStorageProvider != null;
    this.trackedItemDiskStorageProvider = trackedItemDiskStorageProvider;
    assert accountDiskStorageProvider != null;
    this.accountDiskStorageProvider = accountDiskStorageProvider;
  }

  @Override
  public TrackedItemCacheImpl get() {
    // Calls every provider again and returns a new cache each time. The Singleton annotation on
    // the class has no effect here, so reuse depends on the code holding this factory.
    return new TrackedItemCacheImpl(
        trackedItemTransformersProvider.get(),
        trackedItemDiskStorageProvider.get(),
        accountDiskStorageProvider.get());
  }

  /**
   * A static shortcut that wraps the constructor and returns the result typed as Factory.
   */
  public static Factory<TrackedItemCacheImpl> create(
      Provider<TrackedItemTransformers> trackedItemTransformersProvider,
      Provider<TrackedItemDiskStorage> trackedItemDiskStorageProvider,
      Provider<AccountDiskStorage> accountDiskStorageProvider) {
    return new TrackedItemCacheImpl_Factory(
        trackedItemTransformersProvider, trackedItemDiskStorageProvider, accountDiskStorageProvider);
  }
}
