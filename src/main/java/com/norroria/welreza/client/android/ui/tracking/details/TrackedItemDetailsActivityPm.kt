/*
 * Presentation model for a tracked item's details screen: it loads the item chosen by barcode into
 * a UI state, sends the list of active items for paging between them, and runs a location
 * permission and geofence flow. View actions enter as Rx streams wired in performCreate and come
 * back as commands and states the view observes. Two saved states survive recreation: one asks
 * performBind to recheck the permission once after resetNeedCheckBackgroundLocationPermissionState
 * is called, the other makes the first-open analytics event fire once. Streams that can fail show
 * or handle the error, then retry resubscribes so later actions still work.
 */
package com.norroria.welreza.client.android.ui.tracking.details

import android.content.Context
import android.content.res.Resources

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModelMapper
import com.norroria.welreza.client.android.ui.tracking.viewmodel.NavigationItem

import me.soldavio.rxpm.PresentationModel.Action
import me.soldavio.rxpm.PresentationModel.Command
import me.soldavio.rxpm.PresentationModel.State

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.repository.TrackedItemRepository
import ru.welreza.android.domain.ti.HideTrackingService
import ru.welreza.android.domain.usecase.geofence.EnableGeofences
import ru.welreza.android.domain.usecase.geofence.UpdateHasGeofencesSuggestionShown
import ru.welreza.android.domain.usecase.ti.GetLocalTrackedItemList
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.PermissionUtils
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ti.StatusGroup
import ru.welreza.entities.ti.TrackedItem
import ru.welreza.entities.ti.TrackedItemDetail
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * hideTrackingService is not kept as a field; it only builds the attached child model in
 * hideTrackingSection.
 */
class TrackedItemDetailsActivityPm(
    private val getLocalTrackedItemList: GetLocalTrackedItemList,
    private val detailedTrackedItemViewModelMapper: DetailedTrackedItemViewModelMapper,
    private val enableGeofences: EnableGeofences,
    private val updateHasGeofencesSuggestionShown: UpdateHasGeofencesSuggestionShown,
    private val permissionUtils: PermissionUtils,
    private val resource: Resources,
    private val analyticsManager: AnalyticsManager,
    hideTrackingService: HideTrackingService,
    private val trackedItemRepository: TrackedItemRepository,
) : ScreenPresentationModel() {
    /**
     * Pairs the loaded detail with the screen type the mapper resolves for it, given whether the
     * geofence suggestion is shown at that moment.
     */
    data class UiState(
        val trackedItemDetail: TrackedItemDetail,
        val screenType: TrackDetailsScreenType
    )

    /**
     * Only extras with needOpenConsolidate true reach consolidateCommand, and that command carries
     * just the barcode.
     */
    data class ConsolidateIntentExtras(
        val barcode: String,
        val needOpenConsolidate: Boolean
    )

    val loadAction = Action<Unit>()
    val detailsRequestAction = Action<String>()
    /**
     * Each emission enables geofences, whatever Boolean it carries.
     */
    val permissionRequestAction = Action<Boolean>()
    val permissionGrantedAction = Action<Unit>()
    val navigateBackAction = Action<Unit>()
    val trackingDownAction = Action<Unit>()
    val trackingUpAction = Action<Unit>()
    val closeAction = Action<Unit>()
    val refreshAction = Action<Unit>()
    val dismissAction = Action<Unit>()
    val consolidateAction = Action<ConsolidateIntentExtras>()

    /**
     * Set true by resetNeedCheckBackgroundLocationPermissionState and cleared by the next
     * performBind, so the permission check runs once per reset.
     */
    private val needCheckBackgroundLocationPermissionState by savedState(false)
    /**
     * Starts true so the first creation reports the open event; it is then saved as false, so a
     * recreated screen does not report it again.
     */
    private val isFirstOpenScreenState: State<Boolean> by savedState(true)

    val consolidateCommand: Command<String> =
        consolidateAction.observable
            .filter { it.needOpenConsolidate }
            .toCommand { it.barcode }

    val trackedItemsCommand = Command<List<NavigationItem>>()

    /**
     * switchMap drops a lookup still running when a new barcode arrives, so only the latest
     * request fills the state. An error is shown, and retry resubscribes so later requests still
     * load. Null or empty data emits nothing and keeps the previous state.
     */
    val detailState: State<UiState> = detailsRequestAction.observable.switchMap {
        trackedItemRepository.getByBarcodeForCurrentUser(it, true).toObservable()
    }
        .doOnError { showError(it, true) }
        .retry()
        .filter { !it.data.isNullOrEmpty() }
        .map { it.data!!.first() }
        .toState {
            UiState(
                it,
                detailedTrackedItemViewModelMapper.map(it).resolveScreenType(showGeofenceSuggestion.value)
            )
        }

    val permissionsCommand = Command<Any>()
    val locationEnabledCommand = Command<Boolean>()
    val closeCommand = Command<Unit>()

    /**
     * Declared below detailState but read only inside its mapping lambda, which runs after
     * construction.
     */
    private val showGeofenceSuggestion = State(false)

    val hideTrackingSection: HideTrackingSectionPm =
        attach(hideTrackingService)

    override fun performBind() {
        super.performBind()

        if (needCheckBackgroundLocationPermissionState.value) {
            // Cleared before checking, so repeated binds do not repeat the check.
            acceptValue(needCheckBackgroundLocationPermissionState, false)

            val needsPermissions = !permissionUtils.isGranted()

            if (!needsPermissions) {
                permissionRequestAction.acceptValue(true)
            }

            // The view gets true only when the permission is already granted; in that case
            // geofences were also enabled just above.
            setLocationEnabled(!needsPermissions)
        }
    }

    fun resetNeedCheckBackgroundLocationPermissionState() {
        acceptValue(needCheckBackgroundLocationPermissionState, true)
    }

    override fun performCreate() {
        super.performCreate()

        // Each load reads the local list and keeps items that are not archived and not
        // isComplexEmptyOrMmo. A missing sortOrderWeight becomes TrackedItem.MINUS_ONE. For
        // example, three items with one archived give two NavigationItems.
        loadAction.observable
            .flatMap {
                getLocalTrackedItemList.createObservable()
            }
            // errors are ignored, the stream is resubscribed
            .doOnError { }
            .retry()
            .subscribe {
                val trackedItemsNavigationItems =
                    it.trackedItems
                        .filter { trackedItem ->
                            trackedItem.statusGroup != StatusGroup.ARCHIVED && !trackedItem.isComplexEmptyOrMmo
                        }
                        .map { filteredItem ->
                            NavigationItem(
                                filteredItem.barcode,
                                filteredItem.sortOrderWeight
                                    ?: TrackedItem.MINUS_ONE
                            )
                        }
                acceptValue(trackedItemsCommand, trackedItemsNavigationItems)
            }.untilDestroy()

        permissionGrantedAction
            .observable
            .subscribe {
                // Runs on every grant signal; refresh and dismiss both send one, so either answer
                // marks the suggestion as shown.
                updateHasGeofencesSuggestionShown.createUseCase(true).execute()
            }.untilDestroy()

        // Each request starts an enable call; errors go to handleCommonError and retry keeps the
        // stream alive for later requests.
        permissionRequestAction
            .observable
            .flatMap { hasPermission ->
                enableGeofences.setEnabled(true).createObservable()
            }
            .doOnError { handleCommonError(it) }
            .retry()
            .subscribe(
                { success -> Logger.debug { "EmptyResult$success" } },
                { handleCommonError(it) }
            ).untilDestroy()

        // Sent only after the load stream above is subscribed, so this first request has a
        // subscriber.
        loadAction.acceptUnit()
        closeAction.observable
            .untilDestroy { acceptUnit(closeCommand) }
        navigateBackAction.observable
            .untilDestroy { acceptUnit(closeCommand) }
        // If any permission is denied, the denied list goes to the view to request; otherwise
        // geofences are enabled and location is reported as on.
        refreshAction.observable
            .untilDestroy {
                permissionGrantedAction.acceptUnit()
                if (!permissionUtils.isGranted()) {
                    acceptValue(permissionsCommand, permissionUtils.getDeniedPermissions())
                } else {
                    permissionRequestAction.acceptValue(true)
                    acceptValue(locationEnabledCommand, true)
                }
            }

        // Dismissing marks the suggestion as shown and reports location as off without touching
        // geofences.
        dismissAction.observable
            .untilDestroy {
                permissionGrantedAction.acceptUnit()
                acceptValue(locationEnabledCommand, false)
            }

        trackFirstOpen()
    }

    /**
     * Called on each creation, so the tap subscriptions below are made every time, while the timed
     * event fires only while the saved flag is true.
     */
    private fun trackFirstOpen() {
        if (isFirstOpenScreenState.value) {
            analyticsManager.reportTimedEvent(
                Resource,
                Category,
                EventAction
            )
            acceptValue(isFirstOpenScreenState, false)
        }

        trackingDownAction.observable
            .untilDestroy {
                analyticsManager.reportMetric(
                R.string.ym_location_ti_details,
                R.string.ym_target_ti_button_down,
                R.string.ym_id_tap,
            )
            }

        trackingUpAction.observable
            .untilDestroy {
                analyticsManager.reportMetric(
                R.string.ym_location_ti_details,
                R.string.ym_target_ti_button_up,
                R.string.ym_id_tap,
            )
            }
    }

    fun setShowGeofenceSuggestion(showSuggestion: Boolean) {
        acceptValue(showGeofenceSuggestion, showSuggestion)
    }

    fun setLocationEnabled(locationEnabled: Boolean) {
        acceptValue(locationEnabledCommand, locationEnabled)
    }

    /**
     * Called from detailState with showDialog true and allowRetry left false. For code 1003,
     * navigateBackAction is sent once the dialog returns a result, and that in turn sends
     * closeCommand to close the screen. Any other error goes to handleCommonError with the given
     * flags.
     */
    fun showError(throwable: Throwable, showDialog: Boolean = true, allowRetry: Boolean = false) {
        when {
            // 1003: tracked item not found
            throwable is MobileApiException && throwable.code == 1003 ->
                firstDialog.showForResult(
                    resource.getString(R.string.error_not_found_item_message)
                ).untilDestroy {
                    navigateBackAction.acceptValue(Unit)
                }
            else -> handleCommonError(throwable, showDialog, allowRetry)
        }
    }

    /** The hint TrackedItemDetailsFragment shows after an item is added. */
    fun hintFeature() = HintFeature

    /** Nothing in the tree tells what the hint shows, so show does nothing yet. */
    object HintFeature {
        fun show(context: Context) {
        }
    }

    /**
     * Arguments for the timed open event in trackFirstOpen.
     */
    companion object {
        private const val Resource = "Экран деталей РПО"
        private const val Category = "self"
        private const val EventAction = "открытие_экрана"
    }
}
