/*
 * Dagger members injector that sets GoogleGeofencesUpdateService's package-private
 * geofencesToSubscribeUseCase field from a provider. The service calls it through the geofences
 * component in onCreate, and only when the application implements the dependencies provider;
 * otherwise the field stays null.
 */
package ru.welreza.feature.geofences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.welreza.feature.geofences.usecase.GetTrackedGeofencesToSubscribe;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleGeofencesUpdateService_MembersInjector implements MembersInjector<GoogleGeofencesUpdateService> {
  private final Provider<GetTrackedGeofencesToSubscribe> geofencesToSubscribeUseCaseProvider;

  public GoogleGeofencesUpdateService_MembersInjector(Provider<GetTrackedGeofencesToSubscribe> geofencesToSubscribeUseCaseProvider) {
    this.geofencesToSubscribeUseCaseProvider = geofencesToSubscribeUseCaseProvider;
  }

  public static MembersInjector<GoogleGeofencesUpdateService> create(Provider<GetTrackedGeofencesToSubscribe> geofencesToSubscribeUseCaseProvider) {
    return new GoogleGeofencesUpdateService_MembersInjector(geofencesToSubscribeUseCaseProvider);
  }

  @Override
  public void injectMembers(GoogleGeofencesUpdateService instance) {
    // Resolves the provider once per injection, giving each service instance the use case current
    // at that moment.
    injectGeofencesToSubscribeUseCase(instance, geofencesToSubscribeUseCaseProvider.get());
  }

  // Writes the field directly, so the field must stay non-private in the service. The service's
  // null check on this field depends on injection being skipped, not on a null result here.
  public static void injectGeofencesToSubscribeUseCase(GoogleGeofencesUpdateService instance,
      GetTrackedGeofencesToSubscribe geofencesToSubscribeUseCase) {
    instance.geofencesToSubscribeUseCase = geofencesToSubscribeUseCase;
  }
}
