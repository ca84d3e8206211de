/*
 * Builds an OldTrackingSectionPm from the item and settings streams, attaches it as a child of the
 * receiving presentation model, and returns the attached instance.
 */
package com.norroria.welreza.client.android.ui.tracking.details.tracking

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.entities.settings.Settings

internal fun PresentationModel.createAndAttach(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    settingsObservable: Observable<Settings>
) : OldTrackingSectionPm {
    return OldTrackingSectionPm(itemObservable, settingsObservable)
            .also { it.attachToParent(this) }
}
