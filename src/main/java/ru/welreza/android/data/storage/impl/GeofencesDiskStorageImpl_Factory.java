/*
 * Supplies GeofencesDiskStorageImpl to Dagger: each get call pulls a BambooStorage from the
 * provider and builds a new instance, keeping none.
 */
package ru.welreza.android.data.storage.impl;

import com.pushtorefresh.bamboostorage.BambooStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofencesDiskStorageImpl_Factory implements Factory<GeofencesDiskStorageImpl> {
  private final Provider<BambooStorage> bambooStorageProvider;

  public GeofencesDiskStorageImpl_Factory(Provider<BambooStorage> bambooStorageProvider) {  
    // Checked only when Java assertions are enabled.
    assert bambooStorageProvider != null;
    this.bambooStorageProvider = bambooStorageProvider;
  }

  @Override
  public GeofencesDiskStorageImpl get() {  
    return new GeofencesDiskStorageImpl(bambooStorageProvider.get());
  }

  public static Factory<GeofencesDiskStorageImpl> create(Provider<BambooStorage> bambooStorageProvider) {  
    return new GeofencesDiskStorageImpl_Factory(bambooStorageProvider);
  }
}
