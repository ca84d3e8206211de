/*
 * Creates PostalCodeDiskStorageImpl for Dagger, pulling a BambooStorage from the provider on every
 * get call; it builds a new instance each time and keeps none of its own.
 */
package ru.welreza.android.data.storage.impl;

import com.pushtorefresh.bamboostorage.BambooStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostalCodeDiskStorageImpl_Factory implements Factory<PostalCodeDiskStorageImpl> {
  private final Provider<BambooStorage> bambooStorageProvider;

  public PostalCodeDiskStorageImpl_Factory(Provider<BambooStorage> bambooStorageProvider) {  
    // Checked only when Java assertions are enabled.
    assert bambooStorageProvider != null;
    this.bambooStorageProvider = bambooStorageProvider;
  }

  @Override
  public PostalCodeDiskStorageImpl get() {  
    return new PostalCodeDiskStorageImpl(bambooStorageProvider.get());
  }

  public static Factory<PostalCodeDiskStorageImpl> create(Provider<BambooStorage> bambooStorageProvider) {  
    return new PostalCodeDiskStorageImpl_Factory(bambooStorageProvider);
  }
}
