package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import android.content.res.Resources
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.delivery.CombinedDeliveryPaymentMethodPm
import com.norroria.welreza.client.android.ui.delivery.DeliveryPaymentPm
import com.norroria.welreza.client.android.ui.delivery.PaymentButtonData
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.parcel_check.ParcelCheckFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.pochtomat_delivery.PochtomatDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.power_of_attorney.PowerOfAttorneySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.BarcodeFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.CancelCourierDialogPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.DeliveryMethodFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.E22FeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.FreeDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficeDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficePickupDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.StorageTimeFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.suggests.SuggestsFeaturePm
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModelMapper
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.action
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.command
import me.soldavio.rxpm.state
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.domain.model.location.LocationModel
import ru.welreza.android.domain.model.ns.E22Status
import ru.welreza.android.domain.model.ns.PepStatus
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.api.PenaltyPaymentApi
import ru.welreza.android.domain.repository.PaymentCallbacksRepository
import ru.welreza.android.domain.usecase.observables.CachedLocationObservable
import ru.welreza.android.domain.usecase.ti.TrackedItemDetailLocalTemporaryStorage
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.logger.Logger
import ru.welreza.android.repository.DeliveryRepository
import ru.welreza.core.rx.throttleClicks
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.po.booking.OpsBookingInfoEntity
import ru.welreza.entities.po.booking.OpsBookingsEntity
import ru.welreza.entities.settings.Settings
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.LocalTemporaryTrackedItemDetail
import ru.welreza.entities.ti.TariffOrder
import ru.welreza.feature.mobileads.ui.MobileAdsSectionPm
import ru.welreza.mobileapp.network.api.MobileApiException

class TrackedItemDetailsPm(
    private val barcode: String,
    private val localTemporaryStorage: TrackedItemDetailLocalTemporaryStorage,
    private val viewModelMapper: DetailedTrackedItemViewModelMapper,
    private val cachedUser: GetCachedUser,
    private val resources: Resources,
    private val penaltyPaymentApi: PenaltyPaymentApi,
    private val deliveryRepository: DeliveryRepository,
    private val analyticsManager: AnalyticsManager,
    private val remoteConfigPreferences: RemoteConfigPreferences,
    private val paymentCallbacksRepository: PaymentCallbacksRepository,
    private val bottomMobileAdsSection: MobileAdsSectionPm,
    private val freeDeliverySection: FreeDeliverySectionPm,
    private val cancelCourierDialog: CancelCourierDialogPm,
    private val storageTimeFeature: StorageTimeFeaturePm,
    private val deadlineDeliverySection: DeadlineDeliverySectionPm,
    private val barcodeFeature: BarcodeFeaturePm,
    private val powerOfAttorneySection: PowerOfAttorneySectionPm,
    private val shelfLifeFeature: ShelfLifeFeaturePm,
    private val parcelCheckFeature: ParcelCheckFeaturePm,
    private val pochtomatDeliverySection: PochtomatDeliverySectionPm,
    private val combinedDeliveryPaymentMethod: CombinedDeliveryPaymentMethodPm,
    private val deliveryPaymentPm: DeliveryPaymentPm,
    private val deliveryMethodFeature: DeliveryMethodFeaturePm,
    private val e22Feature: E22FeaturePm,
    private val suggestsFeaturePm: SuggestsFeaturePm,
) : ScreenPresentationModel() {
    private val cancelDeliveryToDoorAction = action<Unit>()
    private val detailsLoadedAction = action<DetailedTrackedItemViewModel>()
    private val eighteenthAction = action<Unit>()
    private val copyBarcodeAction = action<Unit>()
    private val feedbackAction = action<Unit>()
    private val detailedItemState = state<DetailedTrackedItemViewModel>()
    private val contentState = state(false)
    private val opsBookingState = state<OpsBookingsEntity>()
    private val loadingState = state(false)
    private val settingsState = state<Settings>()
    private val pageTitleProperty = stateProperty { "" }
    private val progressState = state(false)
    private val paymentButtonState = state<PaymentButtonData>()
    private val statusViewedState = state(false)
    private val contentState2 = state(false)
    private val roverMessageState = state("")
    // Null until a tariff order has been created.
    private val instanceStateTariffOrder = stateProperty<TariffOrder?> { null }
    private val navigateCommand = command<Int>()
    private val shareCommand = command<Unit>()
    private val fifteenthStatusState = state(false)
    private val scrollCommand = command<String>()
    private val refreshCommand = command<String>()
    private val dialogCommand = command<OpsBookingInfoEntity>()
    private val dialogControl = dialogControl<Unit, Unit>()
    private val refreshState = state(false)

    private val currentPaymentOrder by instanceStateTariffOrder

    // Marks the item as viewed when the stored status matches the current delivery status
    private fun updateStatusViewed(model: DetailedTrackedItemViewModel, detail: LocalTemporaryTrackedItemDetail) {
        val partnerDelivery = model.currentPartnerDelivery
        val delivery = model.currentDelivery
        setState(
            statusViewedState,
            if (partnerDelivery != null) {
                // A partner delivery takes precedence: when one exists, only the partner status is
                // compared and the regular delivery status is ignored.
                detail.partnerStatus == partnerDelivery.status
            } else {
                // With neither a partner nor a regular delivery, the item never counts as viewed.
                delivery != null && detail.deliveryStatus == delivery.status
            }
        )
    }

    private fun createTariffOrder(): SingleSource<TariffOrder> {
        // Null when no payment method or no card is selected; the order is then created without a
        // card id.
        val cardId = paymentButtonState.valueOrNull?.paymentMethod?.card?.id
        return deliveryRepository.createTariffOrder(barcode, cardId)
            .bindProgress(progressState.consumer)
            .doOnError { onTariffOrderError(it) }
    }

    private fun acceptSettings(settings: Settings) {
        settingsState.consumer.accept(settings)
    }

    // Re-emits the current payment button data so that the views are redrawn
    private fun refreshPaymentButtons() {
        // Only states that already hold a value are re-emitted; empty ones stay empty.
        val data = paymentButtonState.valueOrNull
        if (data != null) {
            setState(paymentButtonState, data)
        }
        val combinedData = combinedDeliveryPaymentMethod.paymentButtonData.valueOrNull
        if (combinedData != null) {
            setState(combinedDeliveryPaymentMethod.paymentButtonData, combinedData)
        }
    }

    private fun onLoadError(throwable: Throwable) {
        // Load errors are always reported as non-personal.
        handleTrackingError(throwable, false)
    }

    private fun combinePostOfficeData(
        office: PostOfficeDelegate.Data,
        pickup: PostOfficePickupDelegate.Data
    ): Pair<PostOfficeDelegate.Data, PostOfficePickupDelegate.Data> {
        return office to pickup
    }

    private fun updateRefreshState(isRefreshing: Boolean) {
        setState(refreshState, isRefreshing)
    }

    private fun modelForDetail(
        model: DetailedTrackedItemViewModel,
        detail: LocalTemporaryTrackedItemDetail
    ): DetailedTrackedItemViewModel {
        return model
    }

    private fun observeUser(): ObservableSource<UserInfo> {
        return cachedUser.observe()
    }

    private fun sendRoverMessage() {
        // An empty message means there is nothing to scroll to.
        if (roverMessageState.value.isNotEmpty()) {
            executeCommand(scrollCommand, roverMessageState.value)
        }
    }

    private fun markStatusViewed() {
        // Persists the current statuses so the next comparison in updateStatusViewed finds a
        // match.
        val model = detailedItemState.valueOrNull
        if (model != null) {
            localTemporaryStorage.save(
                model.barcode,
                model.currentDelivery?.status,
                model.currentPartnerDelivery?.status
            ).subscribe()
        }
        // Set to true even when no model has loaded yet and nothing was saved.
        setState(statusViewedState, true)
    }

    // Storage time is shown only while neither post office block is visible
    private fun updateStorageTimeVisibility(pair: Pair<PostOfficeDelegate.Data, PostOfficePickupDelegate.Data>) {
        val (office, pickup) = pair
        val isOfficeShown = office.isVisible || pickup.isVisible
        sendTo(storageTimeFeature.visibility, !isOfficeShown)
    }

    private fun firstDetailedItem(): ObservableSource<DetailedTrackedItemViewModel> {
        // Takes only the first emitted model; if the state completes without a value, this errors
        // with NoSuchElementException.
        return detailedItemState.observable.firstOrError().toObservable()
    }

    private fun isLocationKnown(location: LocationModel): Boolean {
        // EMPTY_LOCATION marks an unknown location, so any other value counts as known.
        return location != CachedLocationObservable.EMPTY_LOCATION
    }

    private fun subscribeSuggestedDeliveryType() {
        subscribeFunction(suggestsFeaturePm.deliveryTypeSelected.observable) { type ->
            sendTo(deliveryMethodFeature.selectedDeliveryType, type)
        }
    }

    private fun startTariffPayment(order: TariffOrder) {
        // Tariff orders are always paid as HYPER_PARTNER deliveries.
        deliveryPaymentPm.startPayment(order, DeliveryType.HYPER_PARTNER)
    }

    private fun ignoreError(throwable: Throwable) = Unit

    // Uses the first history entry that has a postal code; without one the method returns and
    // nothing is shown.
    private fun showBooking() {
        val history = detailedItemState.value.historyViewModels
            .firstOrNull { it.postOffice?.postalCode != null }
        val postalCode = history?.postOffice?.postalCode ?: return
        // Only the first booking is considered, even if several are present.
        val booking = opsBookingState.value.bookings.firstOrNull()
        // While more bookings are allowed, the refresh command wins over showing an existing
        // booking.
        if (opsBookingState.value.canBookMore) {
            executeCommand(refreshCommand, postalCode)
            return
        }
        // A booking at the same office as the item is shown directly, without asking first.
        if (booking != null && postalCode == booking.postalCode) {
            executeCommand(dialogCommand, booking)
            return
        }
        // Otherwise the dialog is shown first, and the booking is opened only after a result
        // arrives and only if one exists.
        subscribeMaybe(dialogControl.showForResult(Unit)) {
            if (booking != null) {
                executeCommand(dialogCommand, booking)
            }
        }
    }

    private fun pairWithPaymentCallback(
        itemViewModel: DetailedTrackedItemViewModel
    ): SingleSource<Pair<DetailedTrackedItemViewModel, PaymentCallback>> {
        // The order is read from the current screen state rather than from the passed model.
        val order = detailedItemState.value.commonDeliveryInfo?.tariffOrder
        if (order != null) {
            Logger.debug { "payment debug, currentPaymentOrder: $order, " }
            // Without an order or without a payment id, the pair falls back to
            // PaymentCallback.UNKNOWN below.
            val single = if (order.paymentId != null) {
                paymentCallbacksRepository.getPaymentCallbackUrl(order.paymentId!!)
                    .map { resolvePaymentCallback(it, order) }
                    .map { callback -> itemViewModel to callback }
            } else {
                null
            }
            if (single != null) {
                return single
            }
        }
        return Single.just(itemViewModel to PaymentCallback.UNKNOWN)
    }

    private fun isPaymentMethodChosen(): Boolean {
        return combinedDeliveryPaymentMethod.isPaymentMethodSelected()
    }

    private fun resetRoverOffload(model: DetailedTrackedItemViewModel) {
        // Resets the selection to the first entry; nothing is emitted when the state holds no
        // value.
        getRoverOffloadData().valueOrNull
            ?.copy(selectedIndex = 0)
            ?.let { setState(getRoverOffloadData(), it) }
    }

    private fun passThrough(value: String): String {
        return value
    }

    private fun subscribeDeliveryActions() {
        // Throttled so that repeated taps report the event only once.
        subscribeFunction(cancelDeliveryToDoorAction.observable.throttleClicks()) {
            analyticsManager.reportEvent(R.string.ab_test_cancel_delivery_door)
        }
        subscribeFunction(deliveryPaymentPm.paymentResult.observable) { onDeliveryPaymentResult(it) }
        subscribeFunction(shelfLifeFeature.placeClicks.observable.throttleClicks()) { onShelfLifePlaceClick(it) }
        subscribeFunction(
            shelfLifeFeature.buttonData.observable
                .map { isShelfLifeButtonShown(it) }
                .distinctUntilChanged()
                .filter { shouldHandleShelfLifeButton(it) }
        ) { onShelfLifeButtonShown(it) }
    }

    private fun updateUserBadges(info: UserInfo) {
        var isPepActive = false
        var isE22Active = false
        // PEP is active only for a non-empty user with the feature enabled and an ACTIVE PEP
        // status. E22 is checked only in that case, so it is never active without PEP.
        if (info != GetCachedUser.EMPTY_USER && isPepFeatureEnabled() && info.pepStatus == PepStatus.ACTIVE) {
            isPepActive = true
            isE22Active = info.e22Status == E22Status.ACTIVE
        }
        var canShowOrder = false
        val model = detailedItemState.valueOrNull
        if (model != null) {
            // Archived items clear both flags regardless of the user's statuses.
            if (model.isArchived) {
                isE22Active = false
                isPepActive = false
            } else {
                isE22Active = isE22Active && model.isE22Enabled
                // An order can be offered only if creation is allowed and the item has no order
                // yet.
                canShowOrder = model.canCreateOrder && !model.hasOrder
            }
        }
        sendTo(barcodeFeature.pepActive, isPepActive)
        // Extra barcode info is always hidden here.
        sendTo(barcodeFeature.extraInfoVisible, false)
        // For example, E22 inactive with canCreateOrder true and hasOrder false gives true. Any
        // active E22 gives false.
        setState(contentState, !isE22Active && canShowOrder)
    }

    private fun roverSupportPhone(): String? {
        // A null value passes the nullable cast; any non-String value makes it throw.
        return remoteConfigPreferences.remoteValues["rover_support_phone_number"] as String?
    }

    private fun handleTrackingError(throwable: Throwable, isPersonal: Boolean, cancelCourier: Boolean = false) {
        // 1003: the tracked item was not found
        if (throwable is MobileApiException && throwable.errorCode == 1003) {
            // A not-found item shows its own message in the first dialog and skips the generic
            // error handling below.
            getFirstDialog().show(resources.getString(R.string.error_not_found_item_message))
            return
        }
        showError(throwable, isPersonal, cancelCourier)
    }

    private fun onPayClicked() {
        trigger(combinedDeliveryPaymentMethod.payClicks)
    }
}
