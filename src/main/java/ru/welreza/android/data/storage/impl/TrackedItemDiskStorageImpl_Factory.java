/*
 * Supplies TrackedItemDiskStorageImpl instances to Dagger injection. Each get() call builds a new
 * instance with the BambooStorage taken from the provider at that moment.
 */
package ru.welreza.android.data.storage.impl;

import com.pushtorefresh.bamboostorage.BambooStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackedItemDiskStorageImpl_Factory implements Factory<TrackedItemDiskStorageImpl> {
  private final Provider<BambooStorage> bambooStorageProvider;

  public TrackedItemDiskStorageImpl_Factory(Provider<BambooStorage> bambooStorageProvider) {
    // This null check runs only when the JVM has assertions enabled.
    assert bambooStorageProvider != null;
    this.bambooStorageProvider = bambooStorageProvider;
  }

  @Override
  public TrackedItemDiskStorageImpl get() {
    return new TrackedItemDiskStorageImpl(bambooStorageProvider.get());
  }

  public static Factory<TrackedItemDiskStorageImpl> create(
      Provider<BambooStorage> bambooStorageProvider) {
    return new TrackedItemDiskStorageImpl_Factory(bambooStorageProvider);
  }
}
