/*
 * Dagger factory for GeofencesUtilsImpl: it keeps four providers and, on each get(), takes the
 * preferences, repository, geofence helper and string helper from them in constructor order and
 * builds a new GeofencesUtilsImpl through newInstance().
 */
package ru.welreza.feature.geofences.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.feature.geofences.repository.GeofenceRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeofencesUtilsImpl_Factory implements Factory<GeofencesUtilsImpl> {
    private final Provider<GeofenceHelper> geofenceHelperProvider;
    private final Provider<GeofenceRepository> geofenceRepositoryProvider;
    private final Provider<NotificationPreferences> notificationPreferencesProvider;
    private final Provider<StringHelper> stringHelperProvider;

    /**
     * provider through provider4 follow GeofencesUtilsImpl's constructor order, not the
     * alphabetical order of the fields above; create() and newInstance() use the same order.
     */
    public GeofencesUtilsImpl_Factory(Provider<NotificationPreferences> provider, Provider<GeofenceRepository> provider2, Provider<GeofenceHelper> provider3, Provider<StringHelper> provider4) {
        this.notificationPreferencesProvider = provider;
        this.geofenceRepositoryProvider = provider2;
        this.geofenceHelperProvider = provider3;
        this.stringHelperProvider = provider4;
    }

    /**
     * This get() constructs a new GeofencesUtilsImpl on every call; the factory holds no instance
     * of its own.
     */
    @Override
    public GeofencesUtilsImpl get() {
        return newInstance(this.notificationPreferencesProvider.get(), this.geofenceRepositoryProvider.get(), this.geofenceHelperProvider.get(), this.stringHelperProvider.get());
    }

    public static GeofencesUtilsImpl_Factory create(Provider<NotificationPreferences> provider, Provider<GeofenceRepository> provider2, Provider<GeofenceHelper> provider3, Provider<StringHelper> provider4) {
        return new GeofencesUtilsImpl_Factory(provider, provider2, provider3, provider4);
    }

    public static GeofencesUtilsImpl newInstance(NotificationPreferences notificationPreferences, GeofenceRepository geofenceRepository, GeofenceHelper geofenceHelper, StringHelper stringHelper) {
        return new GeofencesUtilsImpl(notificationPreferences, geofenceRepository, geofenceHelper, stringHelper);
    }
}
