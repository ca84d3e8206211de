package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import com.norroria.welreza.client.android.ui.delivery.CombinedDeliveryPaymentMethodPm
import com.norroria.welreza.client.android.ui.delivery.DeliveryPaymentPm
import com.norroria.welreza.client.android.ui.delivery.PaymentButtonData
import com.norroria.welreza.client.android.ui.delivery.toDeliveryPaymentKind
import com.norroria.welreza.client.android.ui.tracking.details.AgreementSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.TrackDetailsScreenType
import com.norroria.welreza.client.android.ui.tracking.details.connect_pep.ConnectPepSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.invoice_info.InvoiceInfoSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.power_of_attorney.PowerOfAttorneySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.rating.RatingSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.register_suggestion.RegisterSuggestionPm
import com.norroria.welreza.client.android.ui.tracking.details.rename_rpo.RenameRpoFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.FreeDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficePickupSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficeSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.suggests.SuggestsFeaturePm
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModelMapper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import me.soldavio.rxpm.bindProgress
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.provider.api.PenaltyPaymentApi
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem
import ru.welreza.android.domain.usecase.ti.TrackedItemDetailLocalTemporaryStorage
import ru.welreza.android.repository.DeliveryRepository
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.location.Location
import ru.welreza.entities.po.booking.OpsBookingsEntity
import ru.welreza.entities.ti.DeliveryPaymentKindType
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.OperationStatus
import ru.welreza.entities.ti.TariffOrder
import ru.welreza.entities.ti.TrackedItemDetail
import ru.welreza.feature.mobileads.ui.MobileAdsSectionPm
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusesSectionPm

// ─── TrackedItemDetailsPm ────────────────────────────────────────────────────

/**
 * PM трекинг-детали
 */
@Suppress("TooManyFunctions")
class TrackedItemDetailsPm(
    private val barcode: String,
    private val getRecentTrackedItem: GetRecentTrackedItem,
    private val localTemporaryStorage: TrackedItemDetailLocalTemporaryStorage,
    private val viewModelMapper: DetailedTrackedItemViewModelMapper,
    private val settingsRepository: SettingsRepository,
    private val penaltyPaymentApi: PenaltyPaymentApi,
    private val deliveryRepository: DeliveryRepository,
    private val opsBookingRepository: OpsBookingRepository,
    private val crashlyticsManager: CrashlyticsManager
) : ScreenPresentationModel() {

    // ─── Internal actions ───

    private val detailsSubscribeAction = Action<String>()
    private val backAction2 = Action<Unit>()
    private val closeAction = Action<Unit>()
    private val cardClickAction = Action<RpoListItemBinding>()
    private val detailsLoadedAction = Action<Unit>()
    private val closeAction2 = Action<Unit>()
    private val agreementAction = Action<Unit>()
    private val hideSectionAction = Action<Unit>()

    // ─── State ───

    private val userInfoState = State<UserInfo>()
    private val detailedItemState = State<DetailedTrackedItemViewModel>()

    internal val contentState = State<TrackedItemDetailsBindings>()
    private val opsBookingState = State<OpsBookingsEntity>()
    private val loadingState = State(false)
    private val pageTitleProperty = State<String?>(null)
    val deliveryStatusState by state<DeliveryStatus?>(null)
    private val progressState = State(false)
    private val paymentButtonState = State<PaymentButtonData>()
    private val backHandledState = State(false)

    // ─── Commands ───

    val showDetailsCommand = Command<DetailedTrackedItemViewModel>()
    private val navigateCommand = Command<Location>()
    private val openAuthorizationCommand = Command<String>()
    private val refreshCommand = Command<DetailedTrackedItemViewModel>()
    private val openCommand = Command<OpenConsolidatedScreenData>()
    private val hideCommand = Command<Unit>()
    private val acceptSuggestionCommand = Command<Suggest>()
    private val bindCommand = Command<String>()

    // ─── Sections ───

    val renameRpoFeature = RenameRpoFeaturePm()

    /**
     * The ads section's commands are routed through this model via subscribeToCommands.
     */
    val bottomMobileAdsSection: MobileAdsSectionPm =
        AdsPackageLocationProvider.DETAILS_SCREEN_BOTTOM
            .provideMobileAdsSectionPm()
            .apply(::subscribeToCommands)

    val freeDeliverySection = FreeDeliverySectionPm()
    val registerSuggestion = RegisterSuggestionPm()

    val ratingSection = RatingSectionPm()
    val deadlineDeliverySection = DeadlineDeliverySectionPm()
    val connectPepSection = ConnectPepSectionPm()
    val powerOfAttorneySection = PowerOfAttorneySectionPm()

    val postOfficeSection = PostOfficeSectionPm()
    private val postOfficePickupSection = PostOfficePickupSectionPm()
    val combinedDeliveryPaymentMethod = CombinedDeliveryPaymentMethodPm()

    val deliveryPaymentPm = DeliveryPaymentPm()

    val invoiceInfoSection = InvoiceInfoSectionPm()

    private val suggestsFeaturePm = SuggestsFeaturePm()

    val agreementSection = AgreementSectionPm()

    val trackingStatusesSection = TrackingStatusesSectionPm()

    // ─── Stream handlers ───

    private fun onTrackedItemDetailLoaded(detail: TrackedItemDetail) {
        // The state is updated before detailsLoadedAction fires, so anything reacting to the
        // action already reads the new model.
        detailedItemState.consumer.accept(viewModelMapper.map(detail))
        triggerAction(detailsLoadedAction)
    }

    private fun switchToUserData(userInfo: UserInfo): Observable<*> {
        return userDataObservable(userInfo)
    }

    private fun loadOpsBookings(): Single<OpsBookingsEntity> {
        return opsBookingRepository.getOpsBookings()
    }

    private fun hasSelectedDeliveryType(): Boolean {
        return combinedDeliveryPaymentMethod.deliveryTypeState.hasValue()
    }

    // The rover location of the incoming model wins; otherwise the one already shown is reused
    private fun showRoverLocation(model: DetailedTrackedItemViewModel) {
        // This must run before detailedItemState is replaced, because the fallback reads the model
        // currently shown. If neither model has a location, no navigation happens.
        val location = model.currentDelivery?.roverRobotInfo?.location
            ?: detailedItemState.valueOrNull?.currentDelivery?.roverRobotInfo?.location
        if (location != null) {
            executeCommand(navigateCommand, location)
        }
    }

    private fun onRoverLocationError(e: Throwable) {
        handleError(e)
    }

    private fun passViewModel(model: DetailedTrackedItemViewModel): DetailedTrackedItemViewModel {
        return model
    }

    private fun showProgress() {
        executeCommand(progressCommand, true)
    }

    private fun shouldHandleUserInfo(userInfo: UserInfo): Boolean {
        // Only an authorized user's info is processed further.
        return isAuthorized(userInfo)
    }

    private fun onOpsBookingsError(e: Throwable) {
        handleError(e, false, false)
    }

    private fun selectedDeliveryType(): DeliveryType {
        // The cast fails when no delivery type has been selected, so call this only after
        // hasSelectedDeliveryType() returns true.
        return combinedDeliveryPaymentMethod.deliveryTypeState.value as DeliveryType
    }

    private fun toTrackedItemDetail(it: DetailedTrackedItemViewModel): TrackedItemDetail {
        return it.trackedItemDetail
    }

    private fun reloadDetails() {
        // The payment button state is handled before the barcode is resubmitted, so the reload
        // starts from it.
        paymentButtonState.q()
        // Pushing the barcode again restarts the detail subscription for this item.
        detailsSubscribeAction.consumer.accept(barcode)
        // The power of attorney section reloads together with the details.
        triggerAction(powerOfAttorneySection.reloadAction)
    }

    private fun openDetailsIfNotNew(model: DetailedTrackedItemViewModel) {
        // This uses the same getScreenType(true) check as isNewScreenType. Keep both calls alike,
        // or the two will disagree about which items are new.
        if (model.getScreenType(true) != TrackDetailsScreenType.NEW) {
            executeCommand(showDetailsCommand, model)
        }
    }

    // A tariff order that is already known is reused instead of being requested again
    private fun loadTariffOrder(): Single<TariffOrder> {
        // A tariff order that has already been loaded is returned as is, so repeated payment taps
        // make no second request.
        if (tariffOrderLoadedState().value as Boolean) {
            return Single.just(tariffOrderState().value)
        }
        // The card id is null when no card is chosen. The payment kind falls back to UNKNOWN when
        // the combined section has no method yet.
        return deliveryRepository.getTariffOrder(
            barcode,
            paymentButtonState.valueOrNull?.fullPaymentMethod?.creditCard?.id,
            combinedDeliveryPaymentMethod.paymentButtonState.valueOrNull
                ?.fullPaymentMethod
                ?.paymentMethod
                ?.toDeliveryPaymentKind()
                ?: DeliveryPaymentKindType.UNKNOWN
        )
            .bindProgress(progressState.consumer)
            .doOnError { e -> handleTariffOrderError(e) }
    }

    private fun onOpsBookingsLoaded(entity: OpsBookingsEntity) {
        // Bookings are stored before refreshContent(), so the rebuilt content includes them.
        pushState(opsBookingState, entity)
        refreshContent()
    }

    private fun isRenameEnabled(): Boolean {
        return renameRpoFeature.renameEnabledState.value as Boolean
    }

    // Shows the first post office where the item has arrived
    private fun showArrivedPostOffice() {
        // The first matching history entry in list order wins. A missing history or no ARRIVED
        // entry with a post office leaves the section untouched.
        val postOffice = detailedItemState.valueOrNull
            ?.history
            ?.firstOrNull { it.postOffice != null && it.operationStatus == OperationStatus.ARRIVED }
            ?.postOffice
        if (postOffice != null) {
            executeCommand(
                postOfficeSection.showPostOfficeCommand,
                Pair(postOffice.postalCode, postOffice.address)
            )
        }
    }

    private fun loadSettings(): Single<*> {
        return settingsRepository.getSettings()
    }

    private fun showAgreementForDeliveryType(type: DeliveryType) {
        executeCommand(agreementSection.deliveryTypeCommand, type)
    }

    private fun isBackNotHandled(): Boolean {
        // backHandledState starts as false, so before any back press this returns true.
        return !(backHandledState.value as Boolean)
    }

    private fun isNewScreenType(it: DetailedTrackedItemViewModel): Boolean {
        return it.getScreenType(true) == TrackDetailsScreenType.NEW
    }

    private fun onSettingsError(e: Throwable) {
        handleError(e, false, false)
    }

    private fun startRename() {
        triggerAction(renameRpoFeature.renameAction)
    }

    private fun handleBackOnce() {
        // The flag is set before backAction2 fires, so isBackNotHandled() already returns false
        // while that action is handled.
        pushState(backHandledState, true)
        triggerAction(backAction2)
    }

    // Items with pending local changes get their temporarily stored detail applied
    private fun withLocalTemporaryDetail(
        detailedTrackedItemVM: DetailedTrackedItemViewModel
    ): Single<DetailedTrackedItemViewModel> {
        // Temporary storage is read only when at least one of the six pending-change flags is set.
        // Otherwise the model passes through unchanged and storage is never touched.
        if (!detailedTrackedItemVM.hasTemporaryPayment && !detailedTrackedItemVM.hasTemporaryDeliveryChange &&
            !detailedTrackedItemVM.hasTemporaryStorageChange && !detailedTrackedItemVM.hasTemporaryRedirect &&
            !detailedTrackedItemVM.hasTemporaryReturn && !detailedTrackedItemVM.hasTemporaryBooking
        ) {
            return Single.just(detailedTrackedItemVM)
        }
        return localTemporaryStorage.get(detailedTrackedItemVM.barcode)
            .doOnSuccess { detail -> onLocalTemporaryDetailLoaded(detailedTrackedItemVM, detail) }
            .map { detail -> applyLocalTemporaryDetail(detailedTrackedItemVM, detail) }
    }

    private fun onTariffOrderLoaded(order: TariffOrder) {
        // A missing kind is treated like CARD or SBP and starts payment at once. NOT_SELECTED
        // shows the method choice first. ON_DELIVERY opens the tariff payment. UNKNOWN does
        // nothing.
        when (order.deliveryPaymentKind) {
            null -> deliveryPaymentPm.startPayment(order, DeliveryType.HYPER)
            DeliveryPaymentKindType.NOT_SELECTED -> pushAction(deliveryPaymentPm.showPaymentAction, true)
            DeliveryPaymentKindType.CARD,
            DeliveryPaymentKindType.SBP -> deliveryPaymentPm.startPayment(order, DeliveryType.HYPER)
            DeliveryPaymentKindType.ON_DELIVERY -> openTariffPayment(order, DeliveryType.HYPER)
            DeliveryPaymentKindType.UNKNOWN -> Unit
        }
    }

    private fun openConsolidatedScreen(it: OpenConsolidatedScreenData) {
        executeCommand(openCommand, it)
    }

    private fun logStateViewError(stateViewError: Throwable) {
        crashlyticsManager.logException(stateViewError)
    }

    // ─── Binding sub-methods ───

    private fun bindPowerOfAttorneySection() {
        subscribeUntilDestroy(powerOfAttorneySection.errorCommand.observable) { e -> handleError(e) }
        // Loading is turned off when the section reports it has finished, whether or not an error
        // was reported first.
        subscribeUntilDestroy(powerOfAttorneySection.loadingFinishedCommand.observable) {
            executeCommand(loadingCommand, false)
        }
        // User info obtained by the section is stored in this model's userInfoState.
        subscribeUntilDestroy(powerOfAttorneySection.userInfoCommand.observable) { info ->
            pushState(userInfoState, info)
        }
    }

    private fun bindRegisterSuggestion() {
        // Each registration suggestion command is forwarded unchanged to a command of this model.
        bindToCommand(registerSuggestion.openRegistrationCommand.observable, acceptSuggestionCommand)
        bindToCommand(registerSuggestion.openAuthorizationCommand.observable, openAuthorizationCommand)
        bindToCommand(registerSuggestion.openInfoCommand.observable, bindCommand)
    }

    private fun bindRenameRpoHandling() {
        // A renamed item replaces the shown model directly, without reloading the details.
        subscribeUntilDestroy(renameRpoFeature.renamedItemCommand.observable) { model ->
            pushState(detailedItemState, model)
        }
        subscribeUntilDestroy(renameRpoFeature.errorCommand.observable) { e -> handleError(e, false, true) }
    }

    private fun bindOfficeSections() {
        // combineLatest emits nothing until both sections have published data. After that, it
        // emits on every change of either one.
        val officeData = Observable.combineLatest(
            postOfficeSection.dataState.observable,
            postOfficePickupSection.dataState.observable,
            BiFunction { data, data1 -> combineOfficeData(data, data1) }
        )
        subscribeUntilDestroy(officeData) { pair -> onOfficeDataChanged(pair) }
    }
}
