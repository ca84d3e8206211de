/*
 * Chooses which LocationWatcher implementation the graph supplies, depending on whether Google
 * Play services report themselves as available when the binding is resolved.
 */
package com.norroria.welreza.client.android.di.module.data;

import android.content.Context;
import android.location.LocationManager;

import dagger.Module;
import dagger.Provides;

import ru.welreza.android.data.location.DefaultLocationWatcher;
import ru.welreza.android.data.location.GoogleLocationWatcher;
import ru.welreza.android.data.location.LocationWatcher;
import ru.welreza.android.domain.helper.GooglePlayServicesHelper;
import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.core.utils.LocationHelper;

@Module
public class LocationDataModule {

    /**
     * Empty nested module, so it contributes no bindings.
     */
    @Module
    public interface Declaration {

    }

    @Provides
    LocationWatcher createLocationWatcher(
            Context context,
            LocationManager locationManager,
            LocationHelper locationHelper,
            PermissionUtils permissionUtils,
            GooglePlayServicesHelper googlePlayServicesHelper) {

        // The method has no scope annotation, so this check runs again on each injection. Both
        // branches take the same four arguments, so the choice changes only which class is
        // created.
        if (googlePlayServicesHelper.isAvailable()) {
            return new GoogleLocationWatcher(context, locationManager, locationHelper, permissionUtils);
        } else {
            return new DefaultLocationWatcher(context, locationManager, locationHelper, permissionUtils);
        }
    }
}
