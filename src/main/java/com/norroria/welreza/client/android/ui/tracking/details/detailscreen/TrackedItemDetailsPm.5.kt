package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.delivery.CombinedDeliveryPaymentMethodPm
import com.norroria.welreza.client.android.ui.delivery.DeliveryPaymentPm
import com.norroria.welreza.client.android.ui.delivery.toDeliveryPaymentKind
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.SbpBankItem
import com.norroria.welreza.client.android.ui.tracking.details.ShelfLifeButtonViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.letter_notification.LetterNotificationSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.parcel_check.ParcelCheckFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.pochtomat_order.PochtomatOrderingSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.power_of_attorney.PowerOfAttorneySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.register_suggestion.RegisterSuggestionPm
import com.norroria.welreza.client.android.ui.tracking.details.rename_rpo.RenameRpoFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.BarcodeFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.CancelCourierDialogPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.CanceledDeliveryDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.CanceledDeliveryFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.ConsolidatedFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.DeliveryMethodFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.FreeDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficeDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficePickupSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficeSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.ServicesButtonsFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.StorageTimeFeaturePm
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModelMapper
import java.util.Optional
import java.util.concurrent.TimeUnit
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import org.joda.time.format.DateTimeFormat
import ru.welreza.android.domain.model.ns.PepStatus
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.TrackedItemDetailsPreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem
import ru.welreza.android.domain.usecase.ti.TrackedItemArgs
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.OffsetDateTime
import ru.welreza.entities.po.booking.OpsBookingsEntity
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ti.CommonDeliveryInfo
import ru.welreza.entities.ti.DeliveryPaymentKindType
import ru.welreza.entities.ti.DeliveryStatus
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.InvoiceType
import ru.welreza.entities.ti.OmsShelfLifeExtendButtonStatus
import ru.welreza.entities.ti.OperationStatus
import ru.welreza.entities.ti.TariffOrder
import ru.welreza.entities.ti.TrackedItemDetail

class TrackedItemDetailsPm(
    /** Баркод отслеживаемого РПО */
    private val barcode: String,
    /** Для загрузки информации о
     * последнем отслеженном РПО */
    private val getRecentTrackedItem: GetRecentTrackedItem,
    private val viewModelMapper: DetailedTrackedItemViewModelMapper,
    /** Для получения информации об авторизованном пользователе */
    private val cachedUser: GetCachedUser,
    /** Для получения информации об авторизованном пользователе */
    private val getUserInfo: GetUserInfo,
    private val opsBookingRepository: OpsBookingRepository,
    private val analyticsManager: AnalyticsManager,
    /** Настройки экрана трекинга */
    private val preferences: TrackedItemDetailsPreferences,
    private val stringProvider: StringProvider,
    private val analyticsScreenId: Int
) : ScreenPresentationModel() {

    private val backAction2 = Action<Unit>()

    private val deleteItemAction = Action<Unit>()

    private val payAction = Action<Unit>()

    private val clockAction = Action<Unit>()

    /*
     * Общие состояния
     */

    /** Детали отслеживаемого РПО */
    val detailedItemState = State<DetailedTrackedItemViewModel>()

    private val contentState = State<Any>()

    private val opsBookingsState = State<OpsBookingsEntity>()

    private val loadingState = State<Boolean>()

    private val formState = State<Any>()

    /** Время последнего обновления отсчета до повторной отправки СМС */
    private val roverResendState = State<Long>()

    /** Текстовая строка, показывающая пользователю состояние повторной отправки СМС */
    val roverResendTitleProperty = State<String>()

    val fallbackCommand = Command<Unit>()

    val detailsScrollCommand = Command<String>()

    /** Показ диалогового окна */
    val alertMessageCommand = Command<String>()

    val showAuthorizationCommand = Command<Unit>()

    val blockedDialog: DialogControl<Unit, Unit> = dialogControl()

    val cancelDialogControl: DialogControl<Unit, Unit> = dialogControl()

    val confirmDialogControl: DialogControl<Unit, Unit> = dialogControl()

    /* _* *****************************************************************************************
     * FEATURES
     */

    val renameRpoFeature = RenameRpoFeaturePm()

    val freeDeliverySection = FreeDeliverySectionPm()

    val cancelCourierDialog = CancelCourierDialogPm()

    val canceledDeliveryFeature = CanceledDeliveryFeaturePm()

    val storageTimeFeature = StorageTimeFeaturePm()

    val registerSuggestion = RegisterSuggestionPm()

    val letterNotificationSection = LetterNotificationSectionPm()

    val deadlineDeliverySection = DeadlineDeliverySectionPm()

    val barcodeFeature = BarcodeFeaturePm()

    val powerOfAttorneySection = PowerOfAttorneySectionPm()

    val parcelCheckFeature = ParcelCheckFeaturePm()

    val postOfficeSection = PostOfficeSectionPm()

    val postOfficePickupSection = PostOfficePickupSectionPm()

    val combinedDeliveryPaymentMethod = CombinedDeliveryPaymentMethodPm()

    val deliveryPayment = DeliveryPaymentPm()

    val deliveryMethodFeature = DeliveryMethodFeaturePm()

    val servicesButtonsFeature = ServicesButtonsFeaturePm()

    val pochtomatOrderingSection = PochtomatOrderingSectionPm()

    val consolidatedFeature = ConsolidatedFeaturePm()

    /**
     * Kotlin lazy computes this text once, on first access. Later reads get the same string even
     * after the countdown has moved on or run out.
     */
    private val roverResendText: String? by lazy { getResendSmsCountdownText() }

    /* _* *****************************************************************************************
     * МЕТОДЫ
     */

    private fun trackCanceledCourierCallClick(pair: Pair<*, *>) {
        analyticsManager.reportTriple(
            analyticsScreenId,
            "\u043a\u043d\u043e\u043f\u043a\u0430 \"\u041f\u043e\u0437\u0432\u043e\u043d\u0438\u0442\u044c\" \u0431\u043b\u043e\u043a: \"\u041e\u0442\u043c\u0435\u043d\u0435\u043d\u043d\u043e\u0433\u043e \u043a\u0443\u0440\u044c\u0435\u0440\u0430\"",
            "\u0442\u0430\u043f"
        )
    }

    private fun applyBarcodeState(item: DetailedTrackedItemViewModel) {
        // When EZP is ready, the barcode feature gets true and the method returns early.
        // deleteItemAction is fired only in the other case.
        if (item.isEzpStatusReady()) {
            acceptAction(barcodeFeature.ezpReadyAction, true)
            return
        }
        acceptUnitAction(deleteItemAction)
    }

    private fun onCancelCourierOtherClick(it: Unit) {
        cancelCourierDialog.reasonDialog.h(CancelCourierDialogPm.Type.OTHER)
    }

    private fun onPaymentError(e: Throwable) {
        handlePaymentError(e)
    }

    private fun onRenameRpoClicked() {
        // Submit is sent only while the rename field holds focus. Otherwise fallbackCommand is
        // sent instead.
        if (renameRpoFeature.focusedState.h()) {
            acceptUnitAction(renameRpoFeature.submitAction)
        } else {
            acceptUnitCommand(fallbackCommand)
        }
    }

    /** Отмена доставки курьером из постамата */
    private fun isOmsPickerCanceled(it: CanceledDeliveryDelegate.Data): Boolean =
        it.isVisible && it.item.canceledDelivery?.invoiceType == InvoiceType.DELIVERY_OMS_PICKER

    private fun Unit.loadUserInfoStream() = getUserInfo.createObservable()

    /**
     * Составляет строку с текущим оставшимся временем до
     * повторной возможной отправки СМС пользователю.
     *
     * @return строку с информацией об оставшемся времени до возможной повторной отправки СМС
     */
    private fun getResendSmsCountdownText(): String? {
        // The remaining time is the stored time minus now, so both values must come from the same
        // clock as currentRealtimeMillis.
        val now = currentRealtimeMillis()
        val then = preferences.getLastViewedTime()
        val timeDifference = then - now
        // Seconds are truncated, not rounded. For example, 45_900 ms gives 45, so the plural for
        // 45 is used. Anything under one second, zero or negative gives null, so no text is shown.
        val countdownTimerSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDifference).toInt()
        return when {
            countdownTimerSeconds > 0 -> {
                stringProvider.getQuantityString(
                    R.plurals.will_resend_sms_rover,
                    countdownTimerSeconds
                )
            }
            else -> null
        }
    }

    /** Обновляет состояние отсчета текущим временем */
    private fun updateRoverResendTime(text: String?) {
        pushState(roverResendState, currentRealtimeMillis())
    }

    private fun applyOpsBookings(entity: OpsBookingsEntity) {
        pushState(opsBookingsState, entity)
    }

    private fun applyShelfLifeButton(it: ShelfLifeButtonViewHolderDelegate.ShelfLifeButtonData) {
        acceptAction(servicesButtonsFeature.shelfLifeButtonAction, it)
        // The button always receives the full data. Extending shelf life is enabled only when the
        // button is visible and its status is ENABLED.
        acceptAction(
            storageTimeFeature.extendEnabledAction,
            it.isVisible && it.status == OmsShelfLifeExtendButtonStatus.ENABLED
        )
    }

    private fun onRoverOpened(flat: Boolean) {
        executeCommand(
            metricaEventCommand,
            ScreenPresentationModel.EventInMetrica(
                R.string.ym_target_rover_open_cap,
                R.string.ym_id_success
            )
        )
        // The update happens only when roverOffloadData already holds a value. copy keeps every
        // other field and sets only opened.
        roverOffloadData.i()?.let { roverData ->
            pushState(roverOffloadData, roverData.copy(opened = true))
        }
        // clockAction and backAction2 fire after the metrics event and the state update.
        acceptUnitAction(clockAction)
        acceptUnitAction(backAction2)
    }

    private fun Unit.loadCachedUserStream() = cachedUser.createObservable()

    private fun applyServicesVisibility(data: Boolean) {
        acceptAction(
            servicesButtonsFeature.blankGeneratorVisibleAction,
            data
        )
    }

    private fun updateRoverMessage(canceledDialogControlH: Unit) {
        val item = detailedItemState.i()
        val deliveryType = item?.currentDelivery?.type

        // A ROVER delivery uses the lazily computed countdown text and sends nothing when that
        // text is null. Other delivery types fall back to the title property, but only when it is
        // not empty.
        if (deliveryType == DeliveryType.ROVER) {
            roverResendText?.let {
                executeCommand(detailsScrollCommand, it)
            }
        } else if (roverResendTitleProperty.h().isNotEmpty()) {
            executeCommand(detailsScrollCommand, roverResendTitleProperty.h())
        }
    }

    private fun trackCanceledInfoShown(it: CanceledDeliveryDelegate.Data) {
        analyticsManager.reportTriple(
            analyticsScreenId,
            "\u0431\u043b\u043e\u043a: \"\u0418\u043d\u0444\u043e\u0440\u043c\u0435\u0440 \u043e\u0431 \u043e\u0442\u043c\u0435\u043d\u0435 \u043e\u0442\u043f\u0440\u0430\u0432\u043a\u0438\"",
            "\u043f\u043e\u043a\u0430\u0437\u0430\u043b\u0438"
        )
    }

    private fun identityUserInfo(userInfo: UserInfo): UserInfo = userInfo

    private fun formatDeliveryCountdown(
        estimatedIssueAt: OffsetDateTime?,
        deliveryStatus: DeliveryStatus?
    ): String? {
        // Any status other than DELIVERED, ISSUED or DELIVERING returns null without touching the
        // preferences.
        return when (deliveryStatus) {
            // DELIVERED and ISSUED both clear the stored tracked item details as a side effect, so
            // computing the text also resets the saved state.
            DeliveryStatus.DELIVERED -> null.also {
                preferences.clearTrackedItemDetails()
            }
            DeliveryStatus.ISSUED -> null.also {
                preferences.clearTrackedItemDetails()
            }
            DeliveryStatus.DELIVERING -> {
                // A missing estimate counts as zero remaining time and shows as "00:00", the same
                // as an estimate already in the past.
                val value = estimatedIssueAt?.let {
                    it.date.millis - System.currentTimeMillis()
                } ?: 0L
                when {
                    // The remaining milliseconds are printed as minutes and seconds. For example,
                    // 90_000 ms prints "01:30".
                    value > 0L -> DateTimeFormat.forPattern("mm:ss").print(value)
                    else -> "00:00"
                }
            }
            else -> null
        }
    }

    /** Загрузить РПО по баркоду */
    private fun loadTrackedItemByBarcode(barcode: String) =
        getRecentTrackedItem
            .setArgs(TrackedItemArgs.of(barcode, true))
            .createObservable()

    /** Запускает оплату доставки почтальоном в зависимости от способа оплаты */
    private fun onTariffOrderLoaded(order: TariffOrder) {
        // A null payment kind starts payment the same way as CARD and WALLET. SBP goes through
        // openDeliveryPayment instead. CASH does nothing, and FREE only fires backAction2.
        when (order.paymentKind) {
            DeliveryPaymentKindType.FREE -> acceptUnitAction(backAction2)
            DeliveryPaymentKindType.CARD,
            DeliveryPaymentKindType.WALLET,
            null -> deliveryPayment.startPayment(order, DeliveryType.POSTMAN)
            DeliveryPaymentKindType.SBP -> openDeliveryPayment(order, DeliveryType.POSTMAN)
            DeliveryPaymentKindType.CASH -> Unit
        }
    }

    private fun applyRedirectButtonVisibility(data: Boolean) {
        acceptAction(
            servicesButtonsFeature.redirectButtonVisibleAction,
            data
        )
    }

    private fun showMessageFromPair(pair: Pair<String, *>) {
        // Only the first component of the pair is used as the message.
        val (message) = pair
        executeCommand(detailsScrollCommand, message)
    }

    private fun observeFreeDeliveryType() {
        subscribeOnUi(freeDeliverySection.deliveryTypeCommand.a()) { applyDeliveryType(it) }
    }

    /** Проверяет, что пользователь зарегистрирован, указал email и имеет активную ПЭП */
    private fun validateUserInfo(item: UserInfo) = when {
        // The checks run in a fixed order and stop at the first failure. An unregistered user sees
        // only blockedDialog, even if the email and PEP checks would also fail.
        !item.isRegistered -> {
            blockedDialog.h(Unit)
            false
        }
        // A null email and an empty email are treated the same.
        item.email.isNullOrEmpty() -> {
            cancelDialogControl.h(Unit)
            false
        }
        item.pepStatus != PepStatus.ACTIVE -> {
            confirmDialogControl.h(Unit)
            false
        }
        else -> true
    }

    /** true, если по РПО нет счетов, а последняя операция истории не "Прибыло в ОПС" */
    private fun isNotYetInPostOffice(): Boolean {
        // With no loaded item this returns false.
        val model = detailedItemState.i()
        if (model != null) {
            // Any invoice item makes the result false, whatever the history says.
            if (model.invoiceInfo != null && model.invoiceInfo!!.items.isNotEmpty()) {
                return false
            }
            // Only the first history entry is compared. An empty history gives false.
            if (model.historyViewModels.isNotEmpty() &&
                OperationStatus.DELIVERED_TO_PO != model.historyViewModels.first().operationStatus
            ) {
                return true
            }
        }
        return false
    }

    private fun onSbpBankSelected(it: SbpBankItem) {
        acceptUnitAction(payAction)
    }

    private fun onUserInfoError(e: Throwable) {
        handleError(e, false)
    }

    /**
     * The payment kind comes from the last selected payment method and is paired with the item, so
     * applyCommonDeliveryInfo gets both together.
     */
    private fun toPaymentKindPair(
        lastSelectedPaymentMethod: PaymentMethod,
        item: DetailedTrackedItemViewModel
    ): Pair<DeliveryPaymentKindType, DetailedTrackedItemViewModel> =
        lastSelectedPaymentMethod.toDeliveryPaymentKind() to item

    private fun Unit.loadOwnTrackedItemStream() =
        getRecentTrackedItem
            .setArgs(TrackedItemArgs.of(barcode, true))
            .createObservable()

    private fun applyDeliveryType(it: DeliveryType) {
        acceptAction(deliveryMethodFeature.deliveryTypeAction, it)
    }

    /**
     * A null custom name becomes an empty Optional, so a missing name can still pass through as a
     * value.
     */
    private fun toCustomNameOptional(it: TrackedItemDetail) = Optional.ofNullable(it.customName)

    private fun onTrackedItemError(e: Throwable) {
        handleError(e, false)
    }

    private fun Unit.loadCachedUserForCheck() = cachedUser.createObservable()

    private fun observePostOfficeData() {
        subscribeOnUi(postOfficeSection.dataState.f()) { applyPostOfficeVisibility(it) }
    }

    private fun onCachedUserLoaded(info: UserInfo) {
        // Registered users go straight to proceedAuthorized. Everyone else gets
        // showAuthorizationCommand and nothing else happens here.
        if (info.isRegistered) {
            proceedAuthorized()
        } else {
            acceptUnitCommand(showAuthorizationCommand)
        }
    }

    private fun applyCommonDeliveryInfo(pair: Pair<DeliveryPaymentKindType, DetailedTrackedItemViewModel>) {
        val (type, model) = pair
        // The common delivery info is rebuilt from the item's trackedItemDetail and that payment
        // kind each time a new pair arrives.
        pushState(commonDeliveryInfoState, CommonDeliveryInfo.from(model.trackedItemDetail, type))
    }

    private fun mapDetail(it: TrackedItemDetail): DetailedTrackedItemViewModel = viewModelMapper.map(it)

    private fun applyPostOfficeVisibility(it: PostOfficeDelegate.Data) {
        // The pochtomat ordering section is shown exactly when the post office section is hidden,
        // and hidden when it is shown.
        acceptAction(
            pochtomatOrderingSection.visibilityAction,
            it.isVisible.not()
        )
    }

    private fun mapRecentDetail(it: TrackedItemDetail): DetailedTrackedItemViewModel = viewModelMapper.map(it)
}
