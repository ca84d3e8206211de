/*
 * Builds GetTrackedItems instances for Dagger from one Provider per constructor dependency. The
 * constructor and create() only store the providers, and nothing is resolved until get(). Each
 * get() asks every provider for a value and passes them in the order the GetTrackedItems
 * constructor declares. Each call therefore yields a new use case wired with whatever instances
 * the providers return at that moment.
 */
package ru.welreza.android.domain.usecase.ti;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.TrackingPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.provider.api.NotificationMobileApi;
import ru.welreza.android.domain.provider.api.TrackedItemMobileApi;
import ru.welreza.android.domain.provider.cache.TrackedItemCache;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils;

public final class GetTrackedItems_Factory implements Factory<GetTrackedItems> {

    /**
     * Providers are held rather than their values, so whether an instance is shared between use
     * cases is decided by each provider, not by this class.
     */
    private final Provider<TrackedItemCache> trackedItemCacheProvider;

    private final Provider<TrackedItemMobileApi> trackedItemMobileApiProvider;

    private final Provider<UserDeviceCache> userDeviceCacheProvider;

    private final Provider<NotificationMobileApi> notificationMobileApiProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<TrackingPreferences> trackingPreferencesProvider;

    private final Provider<TrackedItemComparator> trackedItemComparatorProvider;

    private final Provider<GeofencesUtils> geofencesUtilsProvider;

    private final Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

    private final Provider<UserExperiencePreferences> userExperiencePreferencesProvider;

    public GetTrackedItems_Factory(Provider<TrackedItemCache> trackedItemCacheProvider, Provider<TrackedItemMobileApi> trackedItemMobileApiProvider, Provider<UserDeviceCache> userDeviceCacheProvider, Provider<NotificationMobileApi> notificationMobileApiProvider, Provider<AppPreferences> appPreferencesProvider, Provider<TrackingPreferences> trackingPreferencesProvider, Provider<TrackedItemComparator> trackedItemComparatorProvider, Provider<GeofencesUtils> geofencesUtilsProvider, Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider, Provider<UserExperiencePreferences> userExperiencePreferencesProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and shows up as a NullPointerException once get() is called.
        assert trackedItemCacheProvider != null;
        this.trackedItemCacheProvider = trackedItemCacheProvider;
        assert trackedItemMobileApiProvider != null;
        this.trackedItemMobileApiProvider = trackedItemMobileApiProvider;
        assert userDeviceCacheProvider != null;
        this.userDeviceCacheProvider = userDeviceCacheProvider;
        assert notificationMobileApiProvider != null;
        this.notificationMobileApiProvider = notificationMobileApiProvider;
        assert appPreferencesProvider != null;
        this.appPreferencesProvider = appPreferencesProvider;
        assert trackingPreferencesProvider != null;
        this.trackingPreferencesProvider = trackingPreferencesProvider;
        assert trackedItemComparatorProvider != null;
        this.trackedItemComparatorProvider = trackedItemComparatorProvider;
        assert geofencesUtilsProvider != null;
        this.geofencesUtilsProvider = geofencesUtilsProvider;
        assert mobileApiUseCaseDepsProvider != null;
        this.mobileApiUseCaseDepsProvider = mobileApiUseCaseDepsProvider;
        assert userExperiencePreferencesProvider != null;
        this.userExperiencePreferencesProvider = userExperiencePreferencesProvider;
    }

    @Override
    public GetTrackedItems get() {
        // Argument order must follow the constructor, where the user device cache comes before the
        // notification API. Because all ten types differ, the compiler rejects any misplaced
        // argument.
        return new GetTrackedItems(
                trackedItemCacheProvider.get(),
                trackedItemMobileApiProvider.get(),
                userDeviceCacheProvider.get(),
                notificationMobileApiProvider.get(),
                appPreferencesProvider.get(),
                trackingPreferencesProvider.get(),
                trackedItemComparatorProvider.get(),
                geofencesUtilsProvider.get(),
                mobileApiUseCaseDepsProvider.get(),
                userExperiencePreferencesProvider.get()
        );
    }

    /**
     * Static entry point equivalent to the constructor; it returns the Factory interface type, so
     * callers depend only on that interface.
     */
    public static Factory<GetTrackedItems> create(Provider<TrackedItemCache> trackedItemCacheProvider, Provider<TrackedItemMobileApi> trackedItemMobileApiProvider, Provider<UserDeviceCache> userDeviceCacheProvider, Provider<NotificationMobileApi> notificationMobileApiProvider, Provider<AppPreferences> appPreferencesProvider, Provider<TrackingPreferences> trackingPreferencesProvider, Provider<TrackedItemComparator> trackedItemComparatorProvider, Provider<GeofencesUtils> geofencesUtilsProvider, Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider, Provider<UserExperiencePreferences> userExperiencePreferencesProvider) {
        return new GetTrackedItems_Factory(trackedItemCacheProvider, trackedItemMobileApiProvider, userDeviceCacheProvider, notificationMobileApiProvider, appPreferencesProvider, trackingPreferencesProvider, trackedItemComparatorProvider, geofencesUtilsProvider, mobileApiUseCaseDepsProvider, userExperiencePreferencesProvider);
    }
}
