/*
 * Turns a stream of detailed items and a stream of settings into the display state of a history
 * list. Each settings value becomes a flag that is true when group history is disabled, and the
 * flag starts at false. dataState rebuilds from the latest item and flag whenever either stream
 * emits, but only once an item exists. visibilityAction forwards only true values to
 * visibilityCommand, as Unit.
 */
package com.norroria.welreza.client.android.ui.tracking.details.history

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.entities.settings.Settings

class HistoryItemSectionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    settingsObservable: Observable<Settings>
): SugaredPresentationModel() {

    data class Data(
        val isVisible: Boolean,
        val histories: List<HistoryItemDelegate.Data>?
    )

    private val itemState = itemObservable.toState { passThroughItem(it) }

    /**
     * The initial false makes dataState produce hidden data until settings arrive.
     */
    private val settingsState = settingsObservable.toState(false) { toHistoryVisibility(it) }

    val visibilityAction = Action<Boolean>()
    val visibilityCommand = visibilityAction
        .observable
        .filter(::passThroughFlag)
        .toCommand { toUnit(it) }

    val dataState: State<Data> = Observable
        .merge(settingsState.observable, itemState.observable)
        .filter { itemState.hasValue() }
        .toState { _ ->
            if (settingsState.valueOrNull == true) {
                // Example: three entries get the flags (true, true, false), (true, false, false)
                // and (true, false, true); a single entry gets (false, true, true).
                val items = itemState.value.historyViewModels!!
                // First and last are decided by position in the list.
                Data(
                    isVisible = items.isNotEmpty(),
                    histories = items.mapIndexed { index, vm ->
                        HistoryItemDelegate.Data(
                            vm!!,
                            items.size > 1,
                            index == 0,
                            index == items.lastIndex
                        )
                    }
                )
            } else {
                Data(false, null)
            }
        }

    companion object {
        private fun toHistoryVisibility(it: Settings) = !it.isGroupHistoryEnabled

        private fun passThroughItem(it: DetailedTrackedItemViewModel) = it

        private fun passThroughFlag(it: Boolean): Boolean = it

        private fun toUnit(it: Boolean): Unit = Unit
    }
}
