/*
 * Runs the multi-place tracking screen. A reload or refresh action triggers a repository refresh
 * for the last refreshed barcode, but only once the screen is bound and the network is up. The
 * returned group and items become a TrackListVm in trackListState, and failures go to errorState.
 * Search text decides which item is marked selected and scrolled to, and text input clears that
 * selection. The blank button opens the blank generator and reports a tap metric, and the copy
 * action puts the barcode on the clipboard.
 */
package com.norroria.welreza.client.android.ui.tracking.details.multiplace

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ShortTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ShortTrackedItemViewModelMapper
import io.reactivex.Observable
import io.reactivex.Scheduler
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.helper.ClipboardHelper
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.TrackedItemsRepository
import ru.welreza.android.utils.extensions.nullIf
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ti.TrackedItem
import ru.welreza.entities.ti.TrackedItemsGroupEntity

class MultiPlaceTrackListPm(
    private val trackedItemsRepository: TrackedItemsRepository,
    private val shortTrackedItemViewModelMapper: ShortTrackedItemViewModelMapper,
    private val networkStateManager: NetworkStateManager,
    private val trackingNavigator: TrackingNavigator,
    private val stringProvider: StringProvider,
    private val mainScheduler: Scheduler,
    private val analyticsManager: AnalyticsManager,
    private val clipboardHelper: ClipboardHelper,
) : ScreenPresentationModel() {
    val trackListState = State<TrackListVm>()
    val errorState = State<ERROR>()
    /**
     * Held as saved state starting at true; trackScreenOpened sets it to false after the first
     * report, so the open metric is not sent again when onCreate reruns.
     */
    private val isFirstScreenOpeningState: State<Boolean> by savedState(initialValue = true)
    val textInputAction = Action<String>()
    val reloadAction = Action<String>()
    val blankButtonAction = Action<Unit>()
    val copyBarcodeAction = Action<Unit>()
    val loadingCommand = Command<Unit>()
    val progressCommand = Command<String>()
    val showTextCommand = Command<String>()
    /**
     * Emits only when a barcode has been refreshed and the clipboard helper returns true for the
     * copy, because the second filter keeps its boolean result.
     */
    val copyBarcodeCommand: Command<Unit> =
        (copyBarcodeAction.observable
            .filter { searchQueryState.hasValue() }
            .filter {
                clipboardHelper.copyText(BARCODE_LABEL, searchQueryState.value)
            }
        ).mapToCommand { }

    val refreshAction = Action<String>()

    /**
     * Keeps the last barcode sent through refreshAction; reloadAction does not change it, so a
     * reload refreshes the previous barcode again.
     */
    private val searchQueryState = refreshAction.observable.mapToState { it }

    /**
     * Either action restarts loading; the emitted string is not used downstream, and the refresh
     * reads searchQueryState instead.
     */
    private val reloadStream = Observable.merge(
            reloadAction.observable,
            refreshAction.observable
        ).mapToAction()

    val searchQueryAction = Action<String>()

    /**
     * Last text from searchQueryAction; buildTrackListVm matches it against item barcodes to
     * choose the selected row.
     */
    private val searchTextState = searchQueryAction.observable.mapToState { it }

    /**
     * Reports the open-screen metric only while the saved flag is true, then clears it. It also
     * subscribes a throttled tap metric for the blank button, next to the navigation subscription
     * in onCreate.
     */
    private fun trackScreenOpened() {
        if (isFirstScreenOpeningState.value == true) {
            analyticsManager.reportMetric(
                screen = R.string.ym_multi_place_track_screen,
                target = R.string.ym_target_self,
                event = R.string.ym_id_open_screen
            )
            isFirstScreenOpeningState.accept(false)
        }
        blankButtonAction.observable
            .throttleUi()
            .subscribeFunction {
                analyticsManager.reportMetric(
                    screen = R.string.ym_multi_place_track_screen,
                    target = R.string.ym_target_ti_blank_button,
                    event = R.string.ym_id_tap
                )
            }
    }

    /**
     * Empties the search text, unselects every selected item and drops targetPosition so the list
     * is not scrolled again. It reads trackListState.value, so a list must have been built before.
     */
    private fun resetItemSelection() {
        searchTextState.accept(value = "")
        with(receiver = trackListState) {
            val current = value
            accept(
                value = current.copy(
                    items = current.items.map { item ->
                        when {
                            item.isSelected -> item.copy(
                                isSelected = false
                            )

                            else -> item
                        }
                    },
                    targetPosition = null
                )
            )
        }
    }

    /**
     * Finds the first item whose barcode equals the non-empty search text, turning a miss (-1)
     * into null. For example, text "B" over barcodes [A, B, B] gives position 1, so only item 1 is
     * selected. Only item 0 gets the header and group flags; hasHeader is true whenever
     * onlyGetTogether is known, even when it is false.
     */
    private fun buildTrackListVm(
        items: List<ShortTrackedItemViewModel>,
        onlyGetTogether: Boolean? = null,
        isIntegralOrder: Boolean = false
    ): TrackListVm {
        var selectedPosition: Int? = null
        if (searchTextState.hasValue() && searchTextState.value.isNotEmpty()) {
            selectedPosition =
                items.indexOfFirst { item -> item.barcode == searchTextState.value }
                    .nullIf { index -> index < 0 }
        }
        // Only the first item carries the group header and the group flags
        val adaptedItems =
            items.mapIndexed { index, item ->
                when (index) {
                    0 -> item.copy(
                        hasHeader = onlyGetTogether != null,
                        isSelected = selectedPosition != null && selectedPosition == index,
                        onlyGetTogether = onlyGetTogether == true
                    )

                    else -> item.copy(
                        isSelected = selectedPosition != null && selectedPosition == index
                    )
                }
            }
        val header = adaptedItems.firstOrNull { it.hasHeader }
        val bannerText =
            if (onlyGetTogether == true) {
                stringProvider.getString(R.string.multi_place_track_way_to_receive_only_together)
            } else {
                stringProvider.getString(R.string.multi_place_track_way_to_receive_any)
            }
        val button = adaptedItems.firstOrNull { it.hasBlankButton }

        // A subtitle is given only when some item has a blank button. It names all parcels when
        // the header item requires pickup together, and the ready ones otherwise.
        val buttonSubTitle = if (button?.hasBlankButton == true) {
            if (header?.onlyGetTogether == true) {
                stringProvider.getString(id = R.string.blank_generator_parcels_subtitle_for_all)
            } else {
                stringProvider.getString(id = R.string.blank_generator_parcels_subtitle_for_ready)
            }
        } else {
            null
        }

        return TrackListVm(
            items = adaptedItems,
            targetPosition = selectedPosition,
            bannerText = bannerText,
            blankButtonSubtitle = buttonSubTitle
        )
    }

    override fun onCreate() {
        super.onCreate()

        // Each reload shows loading, then continues only after the lifecycle reports BINDED, the
        // network state is true and a barcode has been refreshed.
        reloadStream
            .observable
            .flatMap {
                executeCommand(loadingCommand, Unit)
                lifecycleObservable
            }.filter { it == Lifecycle.BINDED }
            .flatMap {
                networkStateManager.observeNetworkState()
            }.filter { it }
            .filter { searchQueryState.hasValue() }
            .flatMap {
                @Suppress("UNCHECKED_CAST") // the repository's preview transformer gives (group, items)
                trackedItemsRepository.refreshItem(searchQueryState.value)
                    as Observable<androidx.core.util.Pair<TrackedItemsGroupEntity?, List<TrackedItem>>>
            }
            .observeOn(mainScheduler)
            .doOnError {
                // On error the list keeps its last value, or an empty list is built, so the screen
                // still has state to render; in Rx the error still ends this chain.
                errorState.accept(value = resolveErrorType(it))

                trackListState.accept(
                    value = trackListState.valueOrNull ?: buildTrackListVm(emptyList())
                )
            }
            .doOnComplete { errorState.accept(value = ERROR.NO_ERROR) }
            .subscribeFunction {
                executeCommand(
                    command = progressCommand,
                    value = searchQueryState.value
                )
                // A null group leaves onlyGetTogether null, so no header is shown and the banner
                // uses the any-way-to-receive text.
                trackListState.accept(
                    value = buildTrackListVm(
                        items = shortTrackedItemViewModelMapper.map(it.second),
                        onlyGetTogether = it.first?.groupInfo?.complexShouldPickUpGroup,
                        isIntegralOrder = it.first?.blankF22 == true
                    )
                )
            }

        textInputAction.observable
            .subscribeFunction {
                // Clears the old selection before the typed text is shown.
                resetItemSelection()
                executeCommand(command = showTextCommand, value = it)
            }

        blankButtonAction.observable
            .throttleUi()
            .subscribeFunction {
                // Reads searchQueryState.value directly, so it relies on a barcode having been
                // refreshed before the tap.
                trackingNavigator.openBlankGenerator(
                    barcode = searchQueryState.value,
                    isChargeable = true // passed on as the blank's F22O (organisation) form
                )
            }

        trackScreenOpened()
    }

    private companion object {
        /**
         * Label passed to the clipboard helper along with the copied barcode.
         */
        const val BARCODE_LABEL = "Barcode"
    }
}
