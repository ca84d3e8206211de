package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import com.norroria.welreza.client.android.base.helper.BaseEventSource
import com.norroria.welreza.client.android.ui.delivery.CombinedDeliveryPaymentMethodPm
import com.norroria.welreza.client.android.ui.delivery.DeliveryPaymentPm
import com.norroria.welreza.client.android.ui.tracking.details.AgreementSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.rename_rpo.RenameRpoFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.ConsolidatedFeaturePm
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModelMapper
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import me.soldavio.rxpm.skipWhileInProgress
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.domain.usecase.location.GetCachedLocation
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem
import ru.welreza.core.rx.debounceClicks
import ru.welreza.core.rx.throttleClicks
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.feature.mobileads.ui.MobileAdsSectionPm

/**
 * Screen model for tracked item details. Every subscription made in onCreate is tied to the
 * model's destroy through subscribeUntilDestroy or untilDestroy, so none outlives the screen.
 */
class TrackedItemDetailsPm(
    private val eventSource: BaseEventSource,
    private val getRecentTrackedItem: GetRecentTrackedItem,
    private val viewModelMapper: DetailedTrackedItemViewModelMapper,
    getCachedLocationUseCase: GetCachedLocation,
    private val renameRpoFeature: RenameRpoFeaturePm,
    private val mobileAdsSection: MobileAdsSectionPm,
    private val shelfLifeFeature: ShelfLifeFeaturePm,
    private val combinedDeliveryPaymentMethod: CombinedDeliveryPaymentMethodPm,
    private val deliveryPaymentPm: DeliveryPaymentPm,
    private val consolidatedFeature: ConsolidatedFeaturePm,
    private val agreementSection: AgreementSectionPm
) : ScreenPresentationModel() {

    private val refreshAction = Action<String>()
    private val ninthActionStatusAction = Action<Boolean>()
    private val backAction = Action<Unit>()
    private val callAction = Action<Unit>()
    private val deleteItemAction = Action<Unit>()
    private val loadEntityAction = Action<Unit>()
    private val infoClickAction = Action<Unit>()
    private val dialogAction = Action<String>()
    private val cancelAction = Action<Unit>()
    private val archiveItemAction = Action<Unit>()
    private val cancelAction2 = Action<Unit>()
    private val navigateAction = Action<Unit>()
    private val settingsAction = Action<Unit>()
    private val addDisposableAction = Action<Unit>()
    private val cardClickAction = Action<Unit>()
    private val deliveryAction = Action<Unit>()
    private val optionsAction = Action<Unit>()
    private val postmanPayAction = Action<Unit>()
    private val methodSelectAction = Action<DeliveryPaymentPm.PaymentMethod>()
    private val copyBarcodeAction = Action<Unit>()
    private val closeAction2 = Action<Unit>()
    private val dialogCancelAction = Action<Unit>()
    private val retryLoadAction = Action<Unit>()
    private val reloadAction = Action<Unit>()
    private val scrollTopAction = Action<Unit>()
    private val editAction = Action<Unit>()
    private val editNameAction = Action<Unit>()
    private val deleteAction = Action<Unit>()
    private val archiveAction = Action<String>()
    private val payAction = Action<Unit>()
    private val ratingAction = Action<Unit>()
    private val initialLoadAction = Action<Unit>()
    private val hyperPartnerPayAction = Action<Unit>()
    private val feedbackAction = Action<Unit>()
    private val agreementAction = Action<Pair<String, String?>>()
    private val hideSectionAction = Action<HideSectionType>()
    private val mobileAdsAction = Action<Unit>()
    private val exportAction = Action<Unit>()
    private val submitAction = Action<Boolean>()
    private val formAction = Action<Unit>()
    private val dismissAction = Action<Unit>()

    /**
     * Starts as null, so subscribers of its observable receive null before any item arrives.
     */
    private val detailedItemState = State<DetailedTrackedItemVm?>(null)
    private val contentState = State(false)
    /**
     * Gates the delivery, add and card flows. While it is true, skipWhileInProgress drops their
     * taps.
     */
    private val progressState = State(false)
    /**
     * Gates submit and form requests, so one running request blocks both.
     */
    private val progressState2 = State(false)
    private val refreshState = State(false)

    private val navigateCommand = Command<Route>()
    private val refreshCommand = Command<Unit>()
    private val dialogCommand = Command<String>()
    private val hideCommand = Command<String>()
    private val openFormCommand = Command<Any>()

    private val dialogControl: DialogControl<Unit, Unit> = dialogControl()

    private var cachedLocationUseCase = getCachedLocationUseCase

    override fun onCreate() {
        super.onCreate()

        subscribeUntilDestroy(backAction.observable) { onBackClicked(it) }
        subscribeUntilDestroy(exportAction.observable) { onExportClicked(it) }
        subscribeUntilDestroy(mobileAdsAction.observable.filter { canHideMobileAds(it) }) { onHideMobileAdsClicked(it) }
        subscribeUntilDestroy(hideSectionAction.observable) { onHideSection(it) }
        subscribeUntilDestroy(feedbackAction.observable) { onFeedbackClicked(it) }
        subscribeUntilDestroy(ninthActionStatusAction.observable) { onStatusSubscriptionChanged(it) }
        bindTrackedItemUpdates()
        bindLocationUpdates()
        subscribeUntilDestroy(deleteAction.observable.throttleClicks()) { onDeleteClicked(it) }

        // retry() resubscribes without limit. The inner retry keeps a failed loadRating from
        // ending the chain. The outer one covers failures in findRatingEntity and the steps after
        // it, and onRatingError sees each of those failures first.
        subscribeUntilDestroy(
            ratingAction.observable
                .flatMap { loadRating(it) }
                .retry()
                .doOnNext { onRatingLoaded(it) }
                .filter { isRatingProcessed(it) }
                .doOnNext { onProcessedRating(it) }
                .flatMapSingle { findRatingEntity(it) }
                .doOnNext { syncRatingEntity(it) }
                .doOnError { onRatingError(it) }
                .retry()
        ) { onRatingResult(it) }

        // Each tap first runs its own handler, then reaches the shared onEditRequested.
        subscribeUntilDestroy(
            Observable.merge(
                editAction.observable.doOnNext { onEditClicked(it) },
                editNameAction.observable.doOnNext { onEditNameClicked(it) }
            )
        ) { onEditRequested(it) }

        // Confirmation and tracking run before findArchivedItems, so they happen even when the
        // lookup fails. After a failure, retry resubscribes to archiveAction.
        subscribeUntilDestroy(
            archiveAction.observable
                .filter { isArchiveConfirmed(it) }
                .doOnNext { onArchiveConfirmed(it) }
                .doOnNext { trackArchive(it) }
                .flatMapSingle { findArchivedItems(it) }
                .doOnError { onArchiveError(it) }
                .doOnNext { onArchiveResult(it) }
                .retry()
        ) { onArchived(it) }

        subscribeUntilDestroy(scrollTopAction.observable) { onScrollTopClicked(it) }
        subscribeUntilDestroy(agreementAction.observable) { onAgreementClicked(it) }

        subscribeUntilDestroy(
            reloadAction.observable
                .flatMap { loadTrackingEntity(it) }
                .map { toTrackingData(it) }
        ) { onTrackingDataReloaded(it) }

        subscribeUntilDestroy(
            retryLoadAction.observable
                .doOnError { onRetryLoadError(it) }
                .retry()
        ) { onRetryLoadClicked(it) }

        subscribeUntilDestroy(dialogCancelAction.observable.filter { isDialogDeclined(it) }) { onDialogCancelled(it) }
        subscribeUntilDestroy(closeAction2.observable) { onCloseClicked(it) }

        subscribeUntilDestroy(
            copyBarcodeAction.observable
                .doOnError { onCopyBarcodeError(it) }
                .retry()
        ) { onCopyBarcodeClicked(it) }

        // Location values that fail isLocationPresent never reach onLocationReceived.
        cachedLocationUseCase()
            .filter { isLocationPresent(it) }
            .subscribe { onLocationReceived(it) }
            .untilDestroy()

        subscribeUntilDestroy(
            cancelAction.observable
                .flatMap { loadCancelInfo(it) }
                .doOnError { onCancelError(it) }
                .retry()
        ) { onCancelInfo(it) }

        subscribeUntilDestroy(cancelAction2.observable.throttleClicks()) { onCancelClosed(it) }
        subscribeUntilDestroy(deliveryPaymentPm.openPaymentAction.observable) { onOpenPaymentClicked(it) }
        subscribeUntilDestroy(deliveryPaymentPm.openDeliveryAction.observable) { onOpenDeliveryClicked(it) }

        refreshAction.observable
            .doOnNext { onRefreshRequested(it) }
            .flatMap { loadDetails(it) }
            .doOnError { onRefreshError(it) }
            .retry()
            .subscribe { onDetailsLoaded(it) }
            .untilDestroy()

        subscribeUntilDestroy(deliveryPaymentPm.paymentRetryAction.observable) { onPaymentRetryClicked(it) }
        // backAction is also subscribed alone near the top of this method, so each back tap runs
        // both onBackClicked and onCloseRequested.
        subscribeUntilDestroy(
            Observable.merge(deliveryPaymentPm.closeAction.observable, backAction.observable)
        ) { onCloseRequested(it) }

        // Also runs once with the initial null. flatMapSingle keeps earlier payment loads running
        // when the item changes again, so their results are not cancelled.
        detailedItemState.observable
            .doOnNext { onDetailedItemChanged(it) }
            .filter { hasPaymentInfo(it) }
            .flatMapSingle { loadPaymentInfo(it) }
            .flatMapSingle { loadPaymentStatus(it) }
            .subscribe { onPaymentStatusLoaded(it) }
            .untilDestroy()

        subscribeUntilDestroy(
            hyperPartnerPayAction.observable
                .filter { canPayWithPartner(it) }
                .map { getPartnerPaymentOptions(it) }
        ) { onPartnerPaymentOptions(it) }

        // Only the first tap in each one-second window passes. For taps at 0 ms, 400 ms and 1200
        // ms, the ones at 0 and 1200 go through.
        subscribeUntilDestroy(
            postmanPayAction.observable
                .throttleFirst(1L, TimeUnit.SECONDS)
                .flatMapSingle { loadPaymentSystems(it) }
                .doOnError { onPaymentSystemsError(it) }
                .map { toPaymentSystemList(it) }
                .retry()
        ) { onPaymentSystemsLoaded(it) }

        subscribeUntilDestroy(combinedDeliveryPaymentMethod.paymentDataState.observable) { onPaymentDataChanged(it) }
        subscribeUntilDestroy(methodSelectAction.observable) { onPaymentMethodSelected(it) }

        // switchMap drops the handling of an earlier delivery request as soon as a newer one
        // arrives.
        subscribeUntilDestroy(
            deliveryAction.observable
                .skipWhileInProgress(progressState.observable)
                .flatMap { requestDeliveryAction(it) }
                .switchMap { handleDeliveryAction(it) }
                .filter { isDeliveryOrderRequest(it) }
                .flatMapSingle { createDeliveryOrder(it) }
                .retry()
        ) { onDeliveryOrderCreated(it) }

        subscribeUntilDestroy(combinedDeliveryPaymentMethod.selectedBankState.observable) { onSelectedBankChanged(it) }

        // Same gate and switchMap cancellation as the delivery flow, but for add requests.
        subscribeUntilDestroy(
            addDisposableAction.observable
                .skipWhileInProgress(progressState.observable)
                .flatMap { requestAddAction(it) }
                .switchMap { handleAddAction(it) }
                .filter { isAddResultSuccess(it) }
                .flatMapSingle { createAddOrder(it) }
                .retry()
        ) { onAddOrderCreated(it) }

        subscribeUntilDestroy(
            cardClickAction.observable
                .skipWhileInProgress(progressState.observable)
                .flatMapSingle { requestCardBinding(it) }
                .retry()
        ) { onCardBindingCreated(it) }

        // payAction feeds two chains. Wallet availability picks which one handles a tap, and only
        // authorized users reach the payment-type chain below.
        subscribeUntilDestroy(
            payAction.observable
                .filter { isWalletUnavailable(it) }
                .debounceClicks()
        ) { onPayClicked(it) }

        subscribeUntilDestroy(
            payAction.observable
                .filter { isWalletAvailable(it) }
                .filter { isAuthorized(it) }
                .debounceClicks()
                .map { toPaymentType(it) }
                .doOnError { onPaymentTypeError(it) }
                .retry()
        ) { onPaymentTypeSelected(it) }

        // A new location from loadLocation cancels the options load for the previous one.
        subscribeUntilDestroy(
            optionsAction.observable
                .filter { canShowOptions(it) }
                .flatMap { loadLocation(it) }
                .switchMap { loadOptions(it) }
                .doOnError { onOptionsError(it) }
                .retry()
        ) { onOptionsLoaded(it) }

        // This retry sits right after loadItemInfo, so it only resubscribes failures from that
        // load.
        subscribeUntilDestroy(
            deleteItemAction.observable
                .flatMap { loadItemInfo(it) }
                .retry()
                .doOnNext { onItemInfoLoaded(it) }
                .filter { canDeleteItem(it) }
                .flatMapSingle { deleteItem(it) }
                .doOnError { onDeleteItemError(it) }
        ) { onItemDeleted(it) }

        subscribeUntilDestroy(
            infoClickAction.observable
                .throttleClicks()
                .flatMap { loadInfo(it) }
                .doOnError { onInfoError(it) }
                .retry()
        ) { onInfoLoaded(it) }

        subscribeUntilDestroy(
            loadEntityAction.observable
                .flatMapSingle { loadEntity(it) }
                .doOnError { onLoadEntityError(it) }
        ) { onEntityLoaded(it) }

        // Each dialogAction value is forwarded unchanged to dialogCommand.
        dialogAction.observable bindTo dialogCommand

        settingsAction.observable
            .flatMapSingle { loadSettings(it) }
            .doOnError { onSettingsError(it) }
            .retry()
            .subscribe { onSettingsLoaded(it) }
            .untilDestroy()

        callAction.observable
            .flatMap { loadCallInfo(it) }
            .doOnError { onCallInfoError(it) }
            .retry()
            .subscribe { onCallInfoLoaded(it) }
            .untilDestroy()

        archiveItemAction.observable
            .flatMap { loadArchiveItemInfo(it) }
            .doOnError { onArchiveItemError(it) }
            .retry()
            .subscribe { onArchiveItemInfoLoaded(it) }
            .untilDestroy()

        // Taps within 300 ms of a passed tap are dropped, and so is any tap while progressState2
        // is true. For taps at 0, 100 and 350 ms, the ones at 0 and 350 pass if nothing is in
        // progress.
        submitAction.observable
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .skipWhileInProgress(progressState2.observable)
            .flatMapSingle { submit(it) }
            .doOnError { onSubmitError(it) }
            .retry()
            .subscribe { onSubmitted(it) }
            .untilDestroy()

        // retry sits before map, so only failures up to loadForm are resubscribed. The mapped
        // result goes straight to openFormCommand.
        formAction.observable
            .skipWhileInProgress(progressState2.observable)
            .doOnNext { onFormRequested(it) }
            .flatMapSingle { loadForm(it) }
            .doOnError { onFormError(it) }
            .retry()
            .map { toFormData(it) }
            .subscribe(openFormCommand.consumer)
            .untilDestroy()

        // All work happens in doOnNext, so subscribe takes no consumer.
        dismissAction.observable
            .doOnNext { onDismissClicked(it) }
            .doOnError { onDismissError(it) }
            .subscribe()
            .untilDestroy()

        bindRenameFeature()
        bindMobileAdsSection()
        bindAgreementSection()
        bindShelfLifeSection()
        bindConsolidatedSection()
        bindDeliveryPayment()
        bindCombinedPaymentMethod()
        bindDialogs()
        bindCommands()
        bindNavigation()
        bindAnalytics()
        bindNotifications()
        bindRating()
        bindArchive()
        bindFeedback()

        subscribeUntilDestroy(shelfLifeFeature.extendConfirmClickAction.observable) { onExtendShelfLifeClicked(it) }
        subscribeUntilDestroy(shelfLifeFeature.noDateCommand.observable) { onNoShelfLifeDate(it) }
        subscribeUntilDestroy(shelfLifeFeature.offlineCommand.observable) { onShelfLifeOffline(it) }
        subscribeUntilDestroy(shelfLifeFeature.shelfLifeButtonState.observable) { onShelfLifeButtonChanged(it) }
        subscribeUntilDestroy(contentState.observable) { onContentVisibilityChanged(it) }
        subscribeUntilDestroy(consolidatedFeature.multipleItemsState.observable) { onMultipleItemsChanged(it) }

        // These fire only after every chain in this method is subscribed, so optionsAction's
        // emission reaches the chain bound above.
        triggerAction(initialLoadAction)
        triggerAction(optionsAction)

        // combineLatest waits until both sources have emitted, then emits on every change of
        // either. Because detailedItemState starts at null, the model passed here can be null.
        subscribeUntilDestroy(
            Observable.combineLatest(
                combinedDeliveryPaymentMethod.lastSelectedPaymentMethodState.observable,
                detailedItemState.observable,
                BiFunction { method, model -> toPaymentMethodWithItem(method, model) }
            )
        ) { onPaymentMethodWithItem(it) }

        // Taps that fail canNavigate are dropped before toNavigateType runs.
        subscribeUntilDestroy(
            navigateAction.observable
                .filter { canNavigate(it) }
                .map { toNavigateType(it) }
        ) { onNavigate(it) }
    }

}
