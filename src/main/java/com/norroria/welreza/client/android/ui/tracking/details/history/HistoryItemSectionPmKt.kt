/*
 * Creates a HistoryItemSectionPm from the given streams, attaches it to the receiver presentation
 * model and returns the child.
 */
package com.norroria.welreza.client.android.ui.tracking.details.history

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.entities.settings.Settings

fun PresentationModel.bindHistoryItemSection(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    settingsObservable: Observable<Settings>
): HistoryItemSectionPm {
    return HistoryItemSectionPm(
        itemObservable,
        settingsObservable
    ).also {
        it.attachToParent(this)
    }
}
