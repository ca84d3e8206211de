package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.helper.BaseEventSource
import com.norroria.welreza.client.android.ui.delivery.CombinedDeliveryPaymentMethodPm
import com.norroria.welreza.client.android.ui.delivery.PaymentButtonData
import com.norroria.welreza.client.android.ui.sendpackage.pay.PaymentMethodChoiceAdapter
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import com.norroria.welreza.client.android.ui.tracking.details.AgreementSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsMmoBannerPm
import com.norroria.welreza.client.android.ui.tracking.details.about_parcel.AboutParcelSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.avchived.ArchivedSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.connect_pep.ConnectPepSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.history.HistoryItemSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.invoice_info.InvoiceInfoSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.letter_notification.LetterNotificationSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.rename_rpo.RenameRpoFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.BarcodeFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.CancelCourierDialogPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.CanceledDeliveryFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.ConsolidatedFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.RpoDetailsMenuFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.ServicesButtonsFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.StorageTimeFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.suggests.SuggestsFeaturePm
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import java.io.Serializable
import java.util.concurrent.TimeUnit
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.api.PenaltyPaymentApi
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem
import ru.welreza.android.domain.usecase.ti.MarkTrackedItemViewed
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.po.booking.OpsBookingsEntity
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ti.TrackedItemDetail
import ru.welreza.feature.mobileads.ui.MobileAdsSectionPm
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusesSectionPm

class TrackedItemDetailsPm(
    private val barcode: String,
    private val getRecentTrackedItem: GetRecentTrackedItem,
    private val markTrackedItemViewed: MarkTrackedItemViewed,
    private val cachedUser: GetCachedUser,
    private val penaltyPaymentApi: PenaltyPaymentApi,
    private val opsBookingRepository: OpsBookingRepository,
    private val analyticsManager: AnalyticsManager,
    private val screenName: Int,
    val isFeatureEnabled: Boolean,
    val renameRpoFeature: RenameRpoFeaturePm,
    val mobileAdsSection: MobileAdsSectionPm,
    val bottomMobileAdsSection: MobileAdsSectionPm,
    val cancelCourierDialog: CancelCourierDialogPm,
    val canceledDeliveryFeature: CanceledDeliveryFeaturePm,
    val storageTimeFeature: StorageTimeFeaturePm,
    val letterNotificationSection: LetterNotificationSectionPm,
    val deadlineDeliverySection: DeadlineDeliverySectionPm,
    val barcodeFeature: BarcodeFeaturePm,
    val connectPepSection: ConnectPepSectionPm,
    val shelfLifeFeature: ShelfLifeFeaturePm,
    private val combinedDeliveryPaymentMethod: CombinedDeliveryPaymentMethodPm,
    val mmoBannerSection: TrackedItemDetailsMmoBannerPm,
    val rpoDetailsMenuFeaturePm: RpoDetailsMenuFeaturePm,
    val archivedSection: ArchivedSectionPm,
    val servicesButtonsFeaturePm: ServicesButtonsFeaturePm,
    val invoiceInfoSection: InvoiceInfoSectionPm,
    val suggestsFeature: SuggestsFeaturePm,
    val consolidatedFeature: ConsolidatedFeaturePm,
    val agreementSection: AgreementSectionPm,
    val trackingStatusesSection: TrackingStatusesSectionPm,
    val aboutParcelSection: AboutParcelSectionPm,
    val historyItemSection: HistoryItemSectionPm,
    private val eventSource: BaseEventSource,
) : ScreenPresentationModel() {
    val backAction = Action<Unit>()
    val refreshAction = Action<Unit>()
    val archiveItemAction = Action<Unit>()
    val payAction = Action<Unit>()
    val methodSelectAction = Action<FullPaymentMethod>()
    val paymentMethodsAction = Action<Unit>()
    private val hideSectionAction = Action<Unit>()
    val agreementAction = Action<Unit>()
    val copyBarcodeAction = Action<Unit>()
    val reloadAction = Action<Unit>()
    val scrollTopAction = Action<Boolean>()
    private val editAction = Action<Unit>()
    val expandAction = Action<Boolean>()
    val deleteAction = Action<Unit>()
    val dismissAction = Action<Unit>()
    val mobileAdsAction = Action<String?>()
    val exportAction = Action<String>()
    val retryAction = Action<Unit>()
    private val clockAction = Action<Unit>()
    val callAction = Action<String>()
    val archiveAction = Action<String>()
    val itemClickAction = Action<Unit>()
    val cancelAction = Action<Unit>()
    val openMapAction = Action<String>()
    val linkAction = Action<String?>()
    private val detailedItemState = State<DetailedTrackedItemViewModel>()
    private val opsBookingsState = State<OpsBookingsEntity>()
    private val isAuthorizedState = State<Boolean>()
    private val instanceStateRoverData by instanceState<RoverOffloadData?>(default = null)
    val paymentButtonsState = State<PaymentButtonData>()
    val deliveryDateState = State("")
    val cachedRoverData by resourceState<RoverOffloadData?>(default = null)
    private val paymentMethodItemsState = State<List<PaymentMethodChoiceAdapter.PaymentMethodItem>>()
    val loadingState = State(false)
    val renameCommand = Command<String?>()
    val showBannerCommand = Command<Unit>()
    val navigateCommand = Command<String>()
    val saveCommand = Command<String>()
    val showDialogCommand = Command<Unit>()
    val openCommand = Command<String>()
    val navigateBackCommand = Command<Boolean>()
    val updateOrderStatusAction = Action<Unit>()
    val progressState = State(false)
    val startCommand = Command<Unit>()
    val resumeCommand = Command<Unit>()
    val pauseCommand = Command<Unit>()
    val shareCommand = Command<String>()
    val refreshCommand = Command<Unit>()
    val showDetailsAction = Action<Boolean>()
    val showToastCommand = Command<String>()
    val acceptSuggestionCommand = Command<String?>()
    val hideCommand = Command<String?>()
    val errorCommand = Command<String>()
    val closeCommand = Command<Boolean>()
    val openLinkCommand = Command<String>()
    val shareLinkAction = Action<Int>()
    val consolidatedCommand = Command<Unit>()
    val confirmDialogControl: DialogControl<Unit, Boolean> = dialogControl()
    val errorDialogControl: DialogControl<Unit, Boolean> = dialogControl()
    val deleteDialogControl: DialogControl<Unit, Boolean> = dialogControl()
    val shelfLifeDialogControl: DialogControl<Unit, Boolean> = dialogControl()

    private fun applyPaymentMethod(selectedMethod: FullPaymentMethod) {
        // Which state gets the new selection depends on buttonShownState, and the same flag is
        // read again further down, so it must stay unchanged until the final reset at the end of
        // this method.
        val state = if (combinedDeliveryPaymentMethod.buttonShownState.value) {
            combinedDeliveryPaymentMethod.paymentButtonState
        } else {
            paymentButtonsState
        }

        //меняем дефолтный метод(тот, по которому оплачиваем) при кнопках выбора метода оплаты
        if (combinedDeliveryPaymentMethod.buttonShownState.value) {
            // Compared with the new method before lastSelectedPaymentMethodState2 is overwritten,
            // so the manual-change flag reflects the old choice versus the new one.
            val previousPaymentMethod = combinedDeliveryPaymentMethod.lastSelectedPaymentMethodState2.valueOrNull
            // On the first selection there is no previous method, so wasChangedManuallyState is
            // left as it is rather than set to true.
            if (previousPaymentMethod != null) {
                pushState(
                    combinedDeliveryPaymentMethod.wasChangedManuallyState,
                    previousPaymentMethod != selectedMethod.paymentMethod
                )
            }
            pushState(
                combinedDeliveryPaymentMethod.lastSelectedPaymentMethodState2,
                selectedMethod.paymentMethod
            )
        }

        //меняем ui кнопок выбора метода оплаты
        val paymentMethods = state.value.paymentMethods.map {
            // Exactly the items equal to the chosen FullPaymentMethod become selected and all
            // others are cleared. state.value needs a value already pushed, unlike valueOrNull.
            it.copy(selected = it.paymentMethod == selectedMethod)
        }
        pushState(state, PaymentButtonData(selectedMethod, paymentMethods))

        //меняем ui при нажатии на кнопку оплатить
        if (selectedMethod.paymentMethod == PaymentMethod.PAYONLINE && !combinedDeliveryPaymentMethod.buttonShownState.value) {
            // Skipped when no payment method items have been pushed yet.
            paymentMethodItemsState.valueOrNull?.let { items ->
                pushState(
                    paymentMethodItemsState,
                    items.map {
                        // Items are matched by card id. A chosen method with no card (id null)
                        // therefore selects every item that also has no card.
                        it.copy(selected = selectedMethod.card?.id == it.paymentMethod.card?.id)
                    }
                )
            }
        }

        // Reset last, after all checks of this flag above have run; moving it earlier would send
        // later calls and the branches above down the paymentButtonsState path.
        pushState(combinedDeliveryPaymentMethod.buttonShownState, false)
    }

    private fun reportDetailsTap() {
        analyticsManager.trackEvent(screenName, R.string.ym_target_e22_details, R.string.ym_id_tap)
    }

    private fun onError(e: Throwable) {
        handleError(e, false)
    }

    private fun loadCachedUser() = cachedUser.observe()

    private fun loadCachedUserAgain() = cachedUser.observe()

    private fun onUserLoaded(info: UserInfo) {
        pushState(isAuthorizedState, info.isAuthorized)
    }

    private fun payPenalty() {
        // progressState is true only while the penalty payment request is running.
        penaltyPaymentApi.requestPenaltyPayment(barcode).bindProgress(progressState.consumer)
    }

    // Does nothing when no rover data is cached. Only opened is reset to 0; the other fields are
    // kept.
    private fun resetRoverOffloadData() {
        cachedRoverData.valueOrNull
            ?.copy(opened = 0)
            ?.let { pushState(cachedRoverData, it) }
    }

    private fun reportBlankButtonTap() {
        analyticsManager.trackEvent(screenName, R.string.ym_target_ti_blank_button, R.string.ym_id_tap)
    }

    // The booking target differs when the office already booked is the one of the latest history entry
    private fun bookingTarget(): Int {
        // Only the first booking is compared; with no bookings state or an empty list this is null
        // and the plain booking target is used.
        val bookedPostalCode = opsBookingsState.valueOrNull?.bookings?.firstOrNull()?.postalCode
        // The latest history entry is taken as the first one. detailedItemState must already hold
        // an item here.
        val lastPostalCode = detailedItemState.value.historyViewModels.firstOrNull()?.postOffice?.postalCode
        // The null check keeps a missing booking from matching a history entry that also has no
        // postal code.
        return if (bookedPostalCode != null && bookedPostalCode == lastPostalCode) {
            R.string.ym_target_button_already_booking
        } else {
            R.string.ym_target_button_booking
        }
    }

    // A null services list is treated as empty.
    private fun servicesOf(item: TrackedItemDetail) = item.services ?: emptyList()

    override fun j0() {
        super.j0()
        // Pushes the last loaded item again so subscribers see it once more after this call;
        // nothing is pushed before the first load.
        detailedItemState.valueOrNull?.let { detailedItemState.consumer.accept(it) }

        // Ticks every 1000 ms with a counter starting at 0, and keeps running until unbound
        // subscriptions are disposed.
        subscribeFunctionUnbound(Observable.interval(1000L, TimeUnit.MILLISECONDS)) { onTimerTick(it) }

        // Only clock events whose request time passes isUpdateAllowed trigger an update.
        subscribeFunctionUnbound(
            clockAction.observable
                .map { currentRequestTime() }
                .filter { isUpdateAllowed(it) }
        ) { requestUpdate(it) }

        // This second subscription receives every clock event, including ones filtered out above,
        // so onRefreshClicked runs on each tick of clockAction.
        subscribeFunctionUnbound(clockAction.observable) { onRefreshClicked() }

        // Events for other barcodes are dropped so one screen reacts only to its own item.
        subscribeFunctionUnbound(
            eventSource.observeEvents().filter { isCurrentBarcodeEvent(it) }
        ) { onBarcodeEvent(it) }
    }

    // Serializable because it is kept through instanceState and must survive screen state saving.
    data class RoverOffloadData(
        val capWasPressed: Boolean,
        val codeLength: Int,
        val opened: Int,
        val retryMessage: String?,
        val messageShown: Boolean
    ) : Serializable
}
