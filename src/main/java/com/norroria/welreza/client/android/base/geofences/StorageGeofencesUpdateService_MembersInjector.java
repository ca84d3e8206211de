/*
 * Dagger members injector for StorageGeofencesUpdateService. It fills the single mUpdateGeofences
 * field with a value from the held provider. It does this both through injectMembers, which
 * rejects a null service first, and through a static helper that resolves a given provider
 * immediately.
 */
package com.norroria.welreza.client.android.base.geofences;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.welreza.android.domain.usecase.geofence.UpdateGeofences;

public final class StorageGeofencesUpdateService_MembersInjector implements MembersInjector<StorageGeofencesUpdateService> {
  private final Provider<UpdateGeofences> mUpdateGeofencesProvider;

  public StorageGeofencesUpdateService_MembersInjector(Provider<UpdateGeofences> mUpdateGeofencesProvider) {  
    assert mUpdateGeofencesProvider != null;
    this.mUpdateGeofencesProvider = mUpdateGeofencesProvider;
  }

  public static MembersInjector<StorageGeofencesUpdateService> create(Provider<UpdateGeofences> mUpdateGeofencesProvider) {  
      return new StorageGeofencesUpdateService_MembersInjector(mUpdateGeofencesProvider);
  }

  @Override
  public void injectMembers(StorageGeofencesUpdateService instance) {  
    // The exception is thrown before the provider is consulted, so a null service never triggers
    // creation of the use case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUpdateGeofences = mUpdateGeofencesProvider.get();
  }

  public static void injectMUpdateGeofences(StorageGeofencesUpdateService instance, Provider<UpdateGeofences> mUpdateGeofencesProvider) {  
    instance.mUpdateGeofences = mUpdateGeofencesProvider.get();
  }
}
