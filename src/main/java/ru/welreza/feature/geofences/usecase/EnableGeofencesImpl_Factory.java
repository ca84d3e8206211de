/*
 * Dagger factory that builds EnableGeofencesImpl from five providers: notification preferences,
 * tracked-item repository, geofence helper, GeofencesUtils and the base Rx use-case dependencies.
 * get() pulls one value from each provider in constructor order and passes them to newInstance(),
 * so each call yields a separate use case with its own enabled flag and tracked-items
 * subscription.
 */
package ru.welreza.feature.geofences.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.repository.TrackedItemRepository;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnableGeofencesImpl_Factory implements Factory<EnableGeofencesImpl> {
    /**
     * Fields are declared alphabetically, but the constructor, create() and newInstance() all take
     * arguments in EnableGeofencesImpl's constructor order, which is the order that matters when
     * wiring.
     */
    private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;
    private final Provider<GeofenceHelper> geofenceHelperProvider;
    private final Provider<GeofencesUtils> geofencesUtilsProvider;
    private final Provider<NotificationPreferences> notificationPreferencesProvider;
    private final Provider<TrackedItemRepository> trackedItemRepositoryProvider;

    public EnableGeofencesImpl_Factory(Provider<NotificationPreferences> provider, Provider<TrackedItemRepository> provider2, Provider<GeofenceHelper> provider3, Provider<GeofencesUtils> provider4, Provider<BaseRxUseCaseDeps> provider5) {
        this.notificationPreferencesProvider = provider;
        this.trackedItemRepositoryProvider = provider2;
        this.geofenceHelperProvider = provider3;
        this.geofencesUtilsProvider = provider4;
        this.baseRxUseCaseDepsProvider = provider5;
    }

    @Override
    public EnableGeofencesImpl get() {
        // Because a new EnableGeofencesImpl is built per call, a tracked-items subscription
        // started by one instance can only be disposed by that same instance.
        return newInstance(this.notificationPreferencesProvider.get(), this.trackedItemRepositoryProvider.get(), this.geofenceHelperProvider.get(), this.geofencesUtilsProvider.get(), this.baseRxUseCaseDepsProvider.get());
    }

    public static EnableGeofencesImpl_Factory create(Provider<NotificationPreferences> provider, Provider<TrackedItemRepository> provider2, Provider<GeofenceHelper> provider3, Provider<GeofencesUtils> provider4, Provider<BaseRxUseCaseDeps> provider5) {
        return new EnableGeofencesImpl_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static EnableGeofencesImpl newInstance(NotificationPreferences notificationPreferences, TrackedItemRepository trackedItemRepository, GeofenceHelper geofenceHelper, GeofencesUtils geofencesUtils, BaseRxUseCaseDeps baseRxUseCaseDeps) {
        return new EnableGeofencesImpl(notificationPreferences, trackedItemRepository, geofenceHelper, geofencesUtils, baseRxUseCaseDeps);
    }
}
