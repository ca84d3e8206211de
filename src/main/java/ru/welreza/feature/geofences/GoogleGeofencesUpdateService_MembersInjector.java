package ru.welreza.feature.geofences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.welreza.feature.geofences.usecase.GetTrackedGeofencesToSubscribe;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleGeofencesUpdateService_MembersInjector implements MembersInjector<GoogleGeofencesUpdateService> {
  // Sets the package-private field directly. updateGeofences treats null as a failed setup.
  public static void injectGeofencesToSubscribeUseCase(GoogleGeofencesUpdateService instance,
      GetTrackedGeofencesToSubscribe geofencesToSubscribeUseCase) {
    instance.geofencesToSubscribeUseCase = geofencesToSubscribeUseCase;
  }
}
