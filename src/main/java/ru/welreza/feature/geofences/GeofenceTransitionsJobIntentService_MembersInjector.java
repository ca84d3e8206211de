/*
 * Dagger members injector that fills three package-private fields of
 * GeofenceTransitionsJobIntentService: the geofences-to-show use case, the notification helper and
 * the notification preferences. The service calls it through the geofences component in onCreate.
 * injectMembers takes one value from each provider and assigns it through the static inject
 * methods, which a component can also call directly with ready instances.
 */
package ru.welreza.feature.geofences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.feature.geofences.usecase.GetTrackedGeofencesToShowByPostalCode;
import ru.welreza.feature.notification.BaseNotification;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeofenceTransitionsJobIntentService_MembersInjector implements MembersInjector<GeofenceTransitionsJobIntentService> {
  // Held unresolved until injectMembers runs, so constructing the injector triggers no dependency
  // creation.
  private final Provider<GetTrackedGeofencesToShowByPostalCode> geofencesToShowUseCaseProvider;

  private final Provider<BaseNotification> notificationProvider;

  private final Provider<NotificationPreferences> notificationPreferencesProvider;

  // The argument order here must match create and the component's wiring; a mismatch between
  // providers of different types would fail to compile.
  public GeofenceTransitionsJobIntentService_MembersInjector(Provider<GetTrackedGeofencesToShowByPostalCode> geofencesToShowUseCaseProvider, Provider<BaseNotification> notificationProvider, Provider<NotificationPreferences> notificationPreferencesProvider) {
    this.geofencesToShowUseCaseProvider = geofencesToShowUseCaseProvider;
    this.notificationProvider = notificationProvider;
    this.notificationPreferencesProvider = notificationPreferencesProvider;
  }

  public static MembersInjector<GeofenceTransitionsJobIntentService> create(Provider<GetTrackedGeofencesToShowByPostalCode> geofencesToShowUseCaseProvider, Provider<BaseNotification> notificationProvider, Provider<NotificationPreferences> notificationPreferencesProvider) {
    return new GeofenceTransitionsJobIntentService_MembersInjector(geofencesToShowUseCaseProvider, notificationProvider, notificationPreferencesProvider);
  }

  @Override
  public void injectMembers(GeofenceTransitionsJobIntentService instance) {
    // Fields are set in declaration order. The service reads them only later, in onHandleWork, so
    // this order does not matter to it.
    injectGeofencesToShowUseCase(instance, geofencesToShowUseCaseProvider.get());
    injectNotification(instance, notificationProvider.get());
    injectNotificationPreferences(instance, notificationPreferencesProvider.get());
  }

  // These static setters write straight to the service's fields. That is why the injected fields
  // there must stay non-private, and renaming one requires updating its setter.
  public static void injectGeofencesToShowUseCase(GeofenceTransitionsJobIntentService instance,
      GetTrackedGeofencesToShowByPostalCode geofencesToShowUseCase) {
    instance.geofencesToShowUseCase = geofencesToShowUseCase;
  }

  // Assigns the notification helper that builds and posts the arrival notification in the service.
  public static void injectNotification(GeofenceTransitionsJobIntentService instance,
      BaseNotification notification) {
    instance.notification = notification;
  }

  // Assigns the preferences the service checks for sound before showing any notification.
  public static void injectNotificationPreferences(GeofenceTransitionsJobIntentService instance,
      NotificationPreferences notificationPreferences) {
    instance.notificationPreferences = notificationPreferences;
  }
}
