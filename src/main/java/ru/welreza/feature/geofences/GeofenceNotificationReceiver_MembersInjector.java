package ru.welreza.feature.geofences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeofenceNotificationReceiver_MembersInjector implements MembersInjector<GeofenceNotificationReceiver> {
  // Writes the package-private field directly, so the field cannot become private.
  public static void injectNavigation(GeofenceNotificationReceiver instance,
      GeofencesNavigation navigation) {
    instance.navigation = navigation;
  }
}
