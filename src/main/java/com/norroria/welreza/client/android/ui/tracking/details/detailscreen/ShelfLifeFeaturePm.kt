/*
 * Drives the shelf-life extension button on a tracked-item detail screen as a presentation model.
 * Each emitted item updates the button state and a cached copy of the item. A place selection or a
 * user-info load then passes through a chain of internal actions: first the daily-limit status,
 * then the user's registration and isPepActive flags plus network availability, then the item's
 * storage end date. Each branch that passes its filters ends in one command for the view. The
 * injected userInfoState is both read and written here.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import com.norroria.welreza.client.android.ui.tracking.details.ShelfLifeButtonViewHolderDelegate.ShelfLifeButtonData
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import org.joda.time.LocalDate
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.ti.OmsShelfLifeExtendButtonStatus

/**
 * userInfoState is supplied from outside and written by all three user-info actions below, so its
 * owner sees every value they load.
 */
class ShelfLifeFeaturePm(
    private val userInfoState: PresentationModel.State<UserInfo>,
    private val itemObservable: Observable<DetailedTrackedItemViewModel>,
    private val getUserInfo: GetUserInfo,
    private val networkStateManager: NetworkStateManager
) : SugaredPresentationModel() {

    val loadUserInfoAction = Action<Unit>()
    val refreshUserInfoAction = Action<Unit>()
    val reloadUserInfoAction = Action<Unit>()
    val extendConfirmClickAction = Action<Unit>()
    val storageInfoClickAction = Action<Unit>()
    /**
     * The Place carried by this action is not read; only the current button status picks the
     * route.
     */
    val placeSelectedAction = Action<Place>()

    val shelfLifeButtonState = State<ShelfLifeButtonData>()

    private val extendAvailableAction = Action<Unit>()
    /**
     * Cached latest item for the storage-date step; until the first item arrives, the hasValue
     * filter drops extension requests.
     */
    private val trackedItemState = State<DetailedTrackedItemViewModel>()

    /**
     * Internal entry into the user check, fired by place selection and by the load and refresh
     * chains.
     */
    private val extendEnabledAction = Action<Unit>()
    private val dailyLimitReachedAction = Action<Unit>()

    val trackingHelperCommand = Command<TrackingItemHelperData>()
    val unavailableCommand = Command<Unit>()
    val extendCommand = Command<Unit>()
    val openTrackingCommand = Command<Unit>()
    val extendConfirmCommand = Command<Unit>()
    val storageInfoCommand = Command<Unit>()
    val noDateCommand = Command<Unit>()
    val offlineCommand = Command<Unit>()
    val servicesCommand = Command<Unit>()

    enum class Place {
        STORAGE, SERVICES
    }

    override fun performCreate() {
        super.performCreate()

        untilDestroy(itemObservable) {
            acceptValue(
                shelfLifeButtonState,
                ShelfLifeButtonData(
                    isVisible = !it.isCompleted,
                    status = it.shelfLifeExtendButtonStatus
                )
            )
            acceptValue(trackedItemState, it)
        }

        // Last step: with a storage end date the view gets the tracking helper data, without one
        // it gets noDateCommand.
        untilDestroy(
            extendAvailableAction.observable
                .filter { trackedItemState.hasValue() }
                .map { trackedItemState.value }) { trackedItem ->
            if (trackedItem.storageEndDate != null) {
                // A null pricePending counts as false, so only an explicit true sets
                // isEpoaAvailable.
                acceptValue(
                    trackingHelperCommand, TrackingItemHelperData(
                        barcode = trackedItem.barcode,
                        trackingName = trackedItem.recipientName,
                        isEpoaAvailable = trackedItem.pricePending == true,
                        endStorageDate = trackedItem.storageEndDate!!
                    )
                )
            } else {
                acceptUnit(noDateCommand)
            }
        }

        // Throttled with throttleUi, and dropped while no user info is known. Unregistered users
        // get unavailableCommand; registered users without isPepActive get extendCommand when
        // online and offlineCommand when not; users with isPepActive go on to the storage-date
        // step.
        untilDestroy(
            extendEnabledAction.observable
                .throttleUi()
                .filter { userInfoState.hasValue() }
                .map { userInfoState.value }) { userInfo ->
            if (!userInfo.isRegistered) {
                acceptUnit(unavailableCommand)
            } else if (!userInfo.isPepActive) {
                if (networkStateManager.isNetworkAvailable()) {
                    acceptUnit(extendCommand)
                } else {
                    acceptUnit(offlineCommand)
                }
            } else {
                acceptUnit(extendAvailableAction)
            }
        }

        // switchMap drops the previous user-info stream on each new load. Every value is stored
        // before filtering, so userInfoState stays current even for unregistered users. retry
        // resubscribes after an error instead of ending the chain, and each registered value
        // re-enters the user check.
        untilDestroy(loadUserInfoAction.observable
            .switchMap { getUserInfo.observeUserInfo() }
            .doOnNext { acceptValue(userInfoState, it) }
            .filter { userInfo -> userInfo.isRegistered }
            .retry()) { acceptUnit(extendEnabledAction) }

        // Same as the load chain, but continues only when isPepActive is true, so the user check
        // passes straight to the storage-date step.
        untilDestroy(
            refreshUserInfoAction.observable
                .switchMap { getUserInfo.observeUserInfo() }
                .doOnNext { acceptValue(userInfoState, it) }
                .filter { userInfo -> userInfo.isPepActive }
                .retry()
        ) {
            acceptUnit(extendEnabledAction)
        }

        // Only updates userInfoState; it never leads to a command.
        untilDestroy(reloadUserInfoAction.observable
            .switchMap { getUserInfo.observeUserInfo() }) { userInfo ->
            acceptValue(userInfoState, userInfo)
        }

        untilDestroy(extendConfirmClickAction.observable) {
            acceptUnit(extendConfirmCommand)
        }

        untilDestroy(storageInfoClickAction.observable) {
            acceptUnit(storageInfoCommand)
        }

        untilDestroy(dailyLimitReachedAction.observable) {
            acceptUnit(servicesCommand)
        }

        // DISABLED_BY_DAILY_LIMIT routes through dailyLimitReachedAction to servicesCommand, and
        // any other status goes to the user check. Selections are dropped until the first item has
        // arrived.
        untilDestroy(
            placeSelectedAction.observable
                .filter { shelfLifeButtonState.hasValue() }
        ) {
            val currentShelfLifeButtonData = shelfLifeButtonState.value

            if (currentShelfLifeButtonData.status == OmsShelfLifeExtendButtonStatus.DISABLED_BY_DAILY_LIMIT) {
                acceptUnit(dailyLimitReachedAction)
            } else {
                acceptUnit(extendEnabledAction)
            }
        }
    }

    /**
     * Payload of trackingHelperCommand. It is built only when the item has a storage end date, so
     * endStorageDate is always set.
     */
    data class TrackingItemHelperData(
        val barcode: String,
        val trackingName: String?,
        val isEpoaAvailable: Boolean,
        val endStorageDate: LocalDate
    )
}
