/*
 * Dagger members injector that sets StorageGeofencesUpdateService's package-private
 * updateGeofences field from a provider. The service calls it through the geofences component in
 * onCreate, and only when the application implements the dependencies provider.
 */
package ru.welreza.feature.geofences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.welreza.feature.geofences.usecase.UpdateGeofences;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("KotlinInternal")
public final class StorageGeofencesUpdateService_MembersInjector implements MembersInjector<StorageGeofencesUpdateService> {
  private final Provider<UpdateGeofences> updateGeofencesProvider;

  public StorageGeofencesUpdateService_MembersInjector(Provider<UpdateGeofences> updateGeofencesProvider) {
    this.updateGeofencesProvider = updateGeofencesProvider;
  }

  public static MembersInjector<StorageGeofencesUpdateService> create(Provider<UpdateGeofences> updateGeofencesProvider) {
    return new StorageGeofencesUpdateService_MembersInjector(updateGeofencesProvider);
  }

  @Override
  public void injectMembers(StorageGeofencesUpdateService instance) {
    // Resolves the provider once per injection; each service instance keeps the use case it
    // received in onCreate for all later start commands.
    injectUpdateGeofences(instance, updateGeofencesProvider.get());
  }

  /**
   * Writes the field directly, so the service's field must stay non-private for this setter to
   * compile.
   */
  public static void injectUpdateGeofences(StorageGeofencesUpdateService instance,
      UpdateGeofences updateGeofences) {
    instance.updateGeofences = updateGeofences;
  }
}
