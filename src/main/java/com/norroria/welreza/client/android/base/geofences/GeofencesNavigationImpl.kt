/*
 * Opens geofence screens by starting activity stacks that always begin with MainActivity, so Back
 * from any screen shown here leads to the main screen. openGeofences starts only that activity.
 * openGeofence places the tracked-item details for the given barcode on top of it.
 */
package com.norroria.welreza.client.android.base.geofences

import android.content.Context
import androidx.core.app.TaskStackBuilder
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import javax.inject.Singleton
import ru.welreza.feature.geofences.GeofencesNavigation

@Singleton
class GeofencesNavigationImpl : GeofencesNavigation {

    override fun openGeofences(context: Context) {
        TaskStackBuilder.create(context)
            .addNextIntent(
                MainActivity.createIntent(
                    context,
                    0
                )
            )
            .startActivities()
    }

    /**
     * startActivities launches both intents together: the details screen is shown and MainActivity
     * waits beneath it.
     */
    override fun openGeofence(context: Context, barcode: String) {
        TaskStackBuilder.create(context)
            .addNextIntent(
                MainActivity.createIntent(
                    context,
                    0
                )
            )
            .addNextIntent(
                TrackedItemDetailsActivity.createDetailsIntent(
                    context,
                    barcode,
                    true,
                    true,
                    false
                )
            )
            .startActivities()
    }
}
