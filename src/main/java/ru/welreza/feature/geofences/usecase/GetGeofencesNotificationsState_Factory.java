/*
 * Dagger factory that builds GetGeofencesNotificationsState from a NotificationPreferences
 * provider; the provider is kept and asked for preferences on each get(), and each call returns a
 * new use case.
 */
package ru.welreza.feature.geofences.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.NotificationPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetGeofencesNotificationsState_Factory implements Factory<GetGeofencesNotificationsState> {
    private final Provider<NotificationPreferences> preferencesProvider;

    public GetGeofencesNotificationsState_Factory(Provider<NotificationPreferences> provider) {
        this.preferencesProvider = provider;
    }

    @Override
    public GetGeofencesNotificationsState get() {
        return newInstance(this.preferencesProvider.get());
    }

    public static GetGeofencesNotificationsState_Factory create(Provider<NotificationPreferences> provider) {
        return new GetGeofencesNotificationsState_Factory(provider);
    }

    /**
     * Static route for code that already holds the preferences and needs no provider.
     */
    public static GetGeofencesNotificationsState newInstance(NotificationPreferences notificationPreferences) {
        return new GetGeofencesNotificationsState(notificationPreferences);
    }
}
