package ru.welreza.feature.geofences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.welreza.feature.geofences.usecase.UpdateGeofences;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("KotlinInternal")
public final class StorageGeofencesUpdateService_MembersInjector implements MembersInjector<StorageGeofencesUpdateService> {
  /**
   * Sets the package-private field directly; onStartCommand checks it for null.
   */
  public static void injectUpdateGeofences(StorageGeofencesUpdateService instance,
      UpdateGeofences updateGeofences) {
    instance.updateGeofences = updateGeofences;
  }
}
