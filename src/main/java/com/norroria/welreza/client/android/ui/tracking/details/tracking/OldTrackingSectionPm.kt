/*
 * Merges a stream of detailed tracked items with a stream of settings into one output state for
 * the tracking section. Each emission from either input rebuilds the output from the latest item.
 * The item keeps its history only when the latest settings have group history turned off.
 */
package com.norroria.welreza.client.android.ui.tracking.details.tracking

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.history.HistoryViewModels
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.entities.settings.Settings

class OldTrackingSectionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    settingsObservable: Observable<Settings>
) : SugaredPresentationModel() {

    companion object {
        /**
         * Yields true only when group history is off, which is the only case where prepareModel
         * keeps the item's history.
         */
        private fun isSettingsAllowed(settings: Settings) = !settings.isGroupHistoryEnabled
        private fun passItem(dtiViewModel: DetailedTrackedItemViewModel) = dtiViewModel
        /**
         * The emitted value is ignored, so a settings emission that arrives before any item is
         * dropped here and prepareModel only runs once an item exists.
         */
        private fun OldTrackingSectionPm.isItemReady(any: Any) = itemState.hasValue()
        private fun OldTrackingSectionPm.prepareModel(any: Any): DetailedTrackedItemViewModel {
            // Anything but an explicit true from the settings state shows the item with an empty history
            return when (settingsState.valueOrNull) {
                true -> itemState.value
                else -> itemState.value.apply { history = HistoryViewModels() }
            }
        }
    }

    private val itemState = itemObservable.toState { passItem(it) }
    private val settingsState = settingsObservable.toState { isSettingsAllowed(it) }

    val output: PresentationModel.State<DetailedTrackedItemViewModel> =
            Observable
                .merge(settingsState.observable, itemState.observable)
                .filter { isItemReady(it) }
                .toState { prepareModel(it) }
}
