/*
 * Dagger members injector that sets GeofenceNotificationReceiver's package-private navigation
 * field from a provider. The receiver calls it through the geofences component at the start of
 * onReceive, before it navigates.
 */
package ru.welreza.feature.geofences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeofenceNotificationReceiver_MembersInjector implements MembersInjector<GeofenceNotificationReceiver> {
  private final Provider<GeofencesNavigation> navigationProvider;

  public GeofenceNotificationReceiver_MembersInjector(Provider<GeofencesNavigation> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector<GeofenceNotificationReceiver> create(Provider<GeofencesNavigation> navigationProvider) {
    return new GeofenceNotificationReceiver_MembersInjector(navigationProvider);
  }

  @Override
  public void injectMembers(GeofenceNotificationReceiver instance) {
    // Resolves the provider once per injection, so each broadcast gets whatever instance the
    // provider returns at that moment.
    injectNavigation(instance, navigationProvider.get());
  }

  // Writes the field directly, which requires navigation to stay non-private in the receiver.
  public static void injectNavigation(GeofenceNotificationReceiver instance,
      GeofencesNavigation navigation) {
    instance.navigation = navigation;
  }
}
