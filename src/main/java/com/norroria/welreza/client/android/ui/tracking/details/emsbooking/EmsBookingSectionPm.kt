/*
 * Turns the tracked item, user info and settings streams into one EmsBookingState that the view
 * renders for the EMS booking section. Each user tap arrives as an Action, is debounced and logged
 * to analytics in bindActions. Where the latest item has the booking or pickup data needed, the
 * tap also becomes a Command carrying data built from the current item. The office-or-courier
 * choice lives in courierChoiceState and is combined with the item into canBookCourierState. That
 * flag, the item, user info and settings then feed buildBookingState, which picks the state
 * variant and an optional warning banner.
 */
package com.norroria.welreza.client.android.ui.tracking.details.emsbooking

import android.location.Location
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import me.soldavio.rxpm.widget.dialogControl
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.PhoneFormatter
import ru.welreza.core.rx.debounce
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.settings.Settings
import ru.welreza.entities.ti.OperationStatus
import ru.welreza.entities.ti.TrackedItemDetail
import ru.welreza.entities.ti.emsbooking.EmsBookingContactDetailsInfo
import ru.welreza.entities.ti.emsbooking.EmsBookingInfo
import ru.welreza.entities.ti.emsbooking.EmsPickupInfo
import ru.welreza.mobileapp.widget.BannerView

class EmsBookingSectionPm(
    itemObservable: Observable<TrackedItemDetail>,
    userInfoObservable: Observable<UserInfo>,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    settingsRepository: SettingsRepository
) : ScreenPresentationModel() {

    // Actions
    val changeTimeAction = Action<Unit>()
    val connectEppAction = Action<Unit>()
    val courierDeliveryAction = Action<Unit>()
    val postOfficeInfoAction = Action<Unit>()
    val pickupHereAction = Action<Unit>()
    val otherOfficeAction = Action<Unit>()
    val changedPostOfficeAction = Action<EmsPickupDataAfterChangedPostOffice>()
    /**
     * Unlike the other actions this one has no command: every emission shows an alert through
     * dialogControl, built from the pickup-error title, the retry-later text and the
     * partner-services button label.
     */
    val errorAction = Action<Unit>().handledBy { observable ->
        observable.subscribe {
            dialogControl.show(
                AlertData(
                    stringProvider.getString(R.string.ems_error_pickup),
                    stringProvider.getString(R.string.error_please_retry_later),
                    stringProvider.getString(R.string.partner_services_error_button)
                )
            )
        }
    }
    val callContactCenterAction = Action<Unit>()
    val officeReceiveAction = Action<Unit>()

    // Commands
    val callContactCenterCommand = callContactCenterAction.observable
        .debounce()
        .toCommand {
            // Emits the raw contact center phone resource string on each debounced tap; only the
            // warning banner below runs it through PhoneFormatter.
            stringProvider.getString(R.string.ems_delivery_contact_center_phone)
        }
    /**
     * The filter runs before debounce and drops taps while no item has arrived or it has no
     * emsBookingInfo, so the non-null assertion in buildDeliveryData holds when the command fires.
     */
    val deliveryDataCommand = changeTimeAction.observable
        .filter { trackedItemState.valueOrNull?.emsBookingInfo != null }
        .debounce()
        .toCommand { buildDeliveryData() }
    /**
     * Only pickupInfo is checked here; the index is read from the item held at the moment of the
     * tap and emitted as text.
     */
    val postOfficeIndexCommand = postOfficeInfoAction.observable
        .debounce()
        .filter { trackedItemState.valueOrNull?.pickupInfo != null }
        .map { trackedItemState.value.pickupInfo?.planAddressDetails?.index.toString() }
        .toCommand { it }
    /**
     * Emits Unit for every debounced tap, with no check on the item state.
     */
    val connectEppCommand = connectEppAction.observable
        .debounce()
        .toCommand()
    /**
     * Both pickupInfo and planAddressDetails must be present, because buildPickupData asserts
     * planAddressDetails non-null.
     */
    val pickupHereCommand = pickupHereAction.observable
        .debounce()
        .filter {
            trackedItemState.valueOrNull?.pickupInfo != null &&
                trackedItemState.value.pickupInfo?.planAddressDetails != null
        }
        .toCommand {
            buildPickupData()
        }
    /**
     * The action carries the newly chosen office's address and index. The same filter is needed
     * because buildChangedOfficePickupData still takes indexUkd and coordinates from the current
     * planned details.
     */
    val changedPostOfficeCommand = changedPostOfficeAction.observable
        .debounce()
        .filter {
            trackedItemState.valueOrNull?.pickupInfo != null &&
                trackedItemState.value.pickupInfo?.planAddressDetails != null
        }
        .toCommand {
            buildChangedOfficePickupData(it)
        }
    /**
     * Besides the two values that buildPickupDataFromDetails asserts non-null, emsBookingInfo must
     * also be present before the command fires.
     */
    val otherOfficeCommandEx = otherOfficeAction.observable
        .debounce()
        .filter {
            trackedItemState.valueOrNull?.emsBookingInfo != null &&
                trackedItemState.valueOrNull?.pickupInfo != null &&
                trackedItemState.value.pickupInfo?.planAddressDetails != null
        }
        .toCommand { buildPickupDataFromDetails() }

    // Other
    val dialogControl = dialogControl<AlertData, Unit>()

    /**
     * valueOrNull stays null until the first item arrives, which is what the command filters test
     * before they read value.
     */
    private val trackedItemState = itemObservable.toState { it }
    private val userInfoState = userInfoObservable.toState { it }

    // true when receiving in the office was chosen, false when courier delivery was chosen
    private val courierChoiceState = Observable.merge(
        courierDeliveryAction.observable.debounce().map { false },
        officeReceiveAction.observable.debounce().map { true }
    ).toState(false) { it }

    /**
     * True only when the item has a booked slot period and contact details, its status is BOOKED,
     * and the user has not chosen office receive. courierChoiceState starts as false, so a fully
     * booked item shows courier delivery until the office option is tapped, which turns this
     * false.
     */
    private val canBookCourierState = Observable.combineLatest(
        trackedItemState.observable,
        courierChoiceState.observable,
        BiFunction<TrackedItemDetail, Boolean, Boolean> { item, isSelectedPickup ->
            val shouldUseEms =
                item.emsBookingInfo?.bookedSlotPeriod != null &&
                    item.emsBookingInfo?.bookedSlotContactDetails != null &&
                    item.emsBookingInfo?.bookingStatus == EmsBookingInfo.EmsBookingInfoStatus.BOOKED &&
                    !isSelectedPickup
            shouldUseEms
        }
    ).toState { it }

    /**
     * Settings come from the single fetchSettings() call made when the model is constructed.
     */
    private val settingsState = settingsRepository.fetchSettings().toObservable().toState { it }

    /**
     * combineLatest emits nothing until item, user info, settings and the courier flag have each
     * produced a value. After that, any change in one of them rebuilds the whole booking state.
     */
    private val bookingState = Observable.combineLatest(
        trackedItemState.observable,
        userInfoState.observable,
        settingsState.observable,
        canBookCourierState.observable,
        Function4<TrackedItemDetail, UserInfo, Settings, Boolean, EmsBookingState> { item, userInfo, settings, chooseCourierDelivery ->
            buildBookingState(
                item,
                userInfo,
                settings,
                chooseCourierDelivery
            )
        }
    ).toState { it }

    // Implementation
    override fun performCreate() {
        // bindActions runs after the base creation step, so the untilDestroy subscriptions are
        // bound to the model's lifecycle.
        super.performCreate()
        bindActions()
    }

    /**
     * Exposes the booking state for the view to read and observe.
     */
    fun getBookingState(): State<EmsBookingState> = bookingState

    /**
     * Analytics subscriptions are separate from the commands and have their own debounce, so a tap
     * is logged even when a command filter drops it.
     */
    private fun bindActions() {
        changeTimeAction.observable.debounce().untilDestroy { trackChangeTimeClick() }
        connectEppAction.observable.debounce().untilDestroy { trackConnectEppClick() }
        pickupHereAction.observable.debounce().untilDestroy { trackPickupHereClick() }
        otherOfficeAction.observable.debounce().untilDestroy { trackOtherOfficeClick() }
        officeReceiveAction.observable.debounce().untilDestroy { trackOfficeReceiveClick() }
        courierDeliveryAction.observable.debounce().untilDestroy { trackCourierDeliveryClick() }
        postOfficeInfoAction.observable.debounce().untilDestroy { trackPostOfficeInfoClick() }
    }

    /**
     * The delivery-time tap is logged only when the current item has emsBookingInfo, the same
     * condition deliveryDataCommand uses.
     */
    private fun trackChangeTimeClick() {
        val lastEmsData = trackedItemState.value.emsBookingInfo
        if (lastEmsData != null) {
            analyticsManager.logEvent(
                "Экран деталей РПО",
                "кнопка \"Изменить время доставки\" (Доставка EMS)",
                "тап"
            )
        }
    }

    /**
     * This and the following tracking methods log unconditionally, each with the same screen name
     * and tap event and its own button label.
     */
    private fun trackConnectEppClick() {
        analyticsManager.logEvent(
            "Экран деталей РПО",
            "кнопка \"Подключить ПЭП\" (EMS)",
            "тап"
        )
    }

    private fun trackPickupHereClick() {
        analyticsManager.logEvent(
            "Экран деталей РПО",
            "кнопка \"Получу здесь\" (Доставка EMS)",
            "тап"
        )
    }

    private fun trackOtherOfficeClick() {
        analyticsManager.logEvent(
            "Экран деталей РПО",
            "кнопка \"Выбрать другое отделение\" (Доставка EMS)",
            "тап"
        )
    }

    private fun trackOfficeReceiveClick() {
        analyticsManager.logEvent(
            "Экран деталей РПО",
            "кнопка \"Получение в отделении\" (Доставка EMS)",
            "тап"
        )
    }

    private fun trackCourierDeliveryClick() {
        analyticsManager.logEvent(
            "Экран деталей РПО",
            "кнопка \"Доставка курьером\" (Доставка EMS)",
            "тап"
        )
    }

    private fun trackPostOfficeInfoClick() {
        analyticsManager.logEvent(
            "Экран деталей РПО",
            "кнопка \"Информация об ОПС\" (Доставка EMS)",
            "тап"
        )
    }

    /**
     * Payload sent by the pickup commands. A null period means no period line, while an empty
     * periodSubtitle means no subtitle.
     */
    data class EmsPickupData(
        val address: String,
        val index: String,
        val indexUkd: String,
        val period: String?,
        val periodSubtitle: String,
        val barcode: String,
        val latitude: Double,
        val longitude: Double,
        val isPaymentUponReceipt: Boolean
    )

    /**
     * Input of changedPostOfficeAction: the address and index of the office the user picked
     * instead of the planned one.
     */
    data class EmsPickupDataAfterChangedPostOffice(
        val address: String,
        val index: String
    )

    /**
     * Payload of deliveryDataCommand, pairing the barcode with the booking info as it was at tap
     * time.
     */
    data class EmsDeliveryData(
        val barCode: String,
        val emsBookingInfo: EmsBookingInfo
    )

    /**
     * bodyTextHasLink also decides, in the final branch of buildBookingState, whether a banner may
     * be shown on its own.
     */
    data class WarningBannerUi(
        val header: String,
        val bodyText: CharSequence,
        val bodyTextHasLink: Boolean,
        val style: BannerView.Style
    )

    /**
     * Example: value "3" with prefix "Floor" gives "Floor 3;". A null or blank value gives an
     * empty string, so that field disappears from the joined line.
     */
    private fun formatLabeledValue(value: String?, labelPrefix: String): String {
        return if (!value.isNullOrBlank()) "$labelPrefix $value;" else ""
    }

    /**
     * Example with labels E, I, F and C: entrance "2", intercom null, floor "5" and comment "ring"
     * give "E 2;  F 5;" on one line and "C: ring" on the next. If all four fields are blank the
     * result is null.
     */
    private fun formatContactDetails(details: EmsBookingContactDetailsInfo?): String? {
        if (details == null) return null

        val entrance = formatLabeledValue(
            details.entrance,
            stringProvider.getString(R.string.entrance)
        )
        val intercom = formatLabeledValue(
            details.intercom,
            stringProvider.getString(R.string.intercom)
        )
        val floor = formatLabeledValue(
            details.floor,
            stringProvider.getString(R.string.floor)
        )
        val comment = if (!details.comment.isNullOrBlank()) {
            "${stringProvider.getString(R.string.comment)}: ${details.comment}"
        } else {
            ""
        }

        // The pieces are joined with spaces even when some are empty, so missing fields leave
        // extra spaces. An all-empty access line is only spaces, which isBlank treats as empty.
        val accessLine = "$entrance $intercom $floor"
        return when {
            accessLine.isBlank() && comment.isBlank() -> null
            accessLine.isBlank() -> comment
            comment.isBlank() -> accessLine
            else -> "$accessLine\n$comment"
        }
    }

    /**
     * Builds text such as "<Weekday>, 12 March, 10:00 - 14:00", with non-breaking spaces inside
     * the date, or returns null when no slot is booked. The date is combined with timeFrom into a
     * date-time for formatting, and the first letter is uppercased.
     */
    private fun formatPeriod(emsBookingInfo: EmsBookingInfo?): String? {
        val period = emsBookingInfo?.bookedSlotPeriod ?: return null
        val startTime = DateTimeUtils.formatLocal(period.timeFrom, "HH:mm")
        val endTime = DateTimeUtils.formatLocal(period.timeTo, "HH:mm")
        val date = period.date.toLocalDateTime(period.timeFrom)
        val dateText = DateTimeUtils.formatLocal(date, "E,\u00A0dd\u00A0MMMM")
            .replaceFirstChar { it.uppercaseChar() }

        return "$dateText, $startTime - $endTime"
    }

    /**
     * If date or time is missing, the result is null on the same day and the generic pickup-period
     * text otherwise. Only when both are present does it fill from_date_time, e.g. 5 March and
     * 9:00 give "05 March" and "9:00". The early returns are what make the two non-null assertions
     * below hold.
     */
    private fun formatPickupPeriod(date: LocalDate?, time: LocalTime?, isTheSameDay: Boolean): String? {
        val isEmptyPeriod = date == null || time == null
        if (isEmptyPeriod && isTheSameDay) return null
        if (isEmptyPeriod && !isTheSameDay) return stringProvider.getString(R.string.ems_period_pickup)

        return stringProvider.getFormattedString(
            R.string.from_date_time,
            DateTimeUtils.formatLocal(date!!, "dd\u00A0MMMM"),
            DateTimeUtils.formatLocal(time!!, "H:mm")
        )
    }

    /**
     * Relies on deliveryDataCommand's filter for the non-null emsBookingInfo.
     */
    private fun buildDeliveryData(): EmsDeliveryData {
        return EmsDeliveryData(
            barCode = trackedItemState.value.barcode,
            emsBookingInfo = trackedItemState.value.emsBookingInfo!!
        )
    }

    private fun buildPickupData(): EmsPickupData {
        val details = trackedItemState.value.pickupInfo?.planAddressDetails!!
        // The same-day flag is true when indexUkd equals the planned index, and it selects
        // formatPickupPeriod's rule for a missing date or time.
        val isTheSameDay = details.indexUkd == details.index

        return EmsPickupData(
            address = details.address,
            index = details.index,
            indexUkd = details.indexUkd,
            period = formatPickupPeriod(details.plannedDate, details.plannedBeginTime, isTheSameDay),
            periodSubtitle = "",
            barcode = trackedItemState.value.barcode,
            latitude = details.latitude,
            longitude = details.longitude,
            isPaymentUponReceipt = false
        )
    }

    /**
     * Address and index come from the office the user chose, but indexUkd and coordinates stay
     * those of the planned details. The period is always the generic pickup text.
     */
    private fun buildChangedOfficePickupData(office: EmsPickupDataAfterChangedPostOffice): EmsPickupData {
        val details = trackedItemState.value.pickupInfo?.planAddressDetails!!
        return EmsPickupData(
            address = office.address,
            index = office.index,
            indexUkd = details.indexUkd,
            period = stringProvider.getString(R.string.ems_period_pickup),
            periodSubtitle = stringProvider.getString(R.string.ems_track_movement_info),
            barcode = trackedItemState.value.barcode,
            latitude = details.latitude,
            longitude = details.longitude,
            isPaymentUponReceipt = false
        )
    }

    private fun buildPickupDataFromDetails(): EmsPickupData {
        val pickupInfo = trackedItemState.value.pickupInfo!!
        val details = pickupInfo.planAddressDetails!!
        // The subtitle is empty only while the current booking state is BookingByPickup; otherwise
        // it carries the track-movement hint.
        val periodSubtitle = if (bookingState.value is EmsBookingState.BookingByPickup) {
            ""
        } else {
            stringProvider.getString(R.string.ems_track_movement_info)
        }
        val location = Location("")
        location.latitude = details.latitude
        location.longitude = details.longitude
        return EmsPickupData(
            address = details.address,
            index = details.index,
            indexUkd = details.indexUkd,
            period = stringProvider.getString(R.string.ems_period_pickup),
            periodSubtitle = periodSubtitle,
            barcode = trackedItemState.value.barcode,
            latitude = details.latitude,
            longitude = details.longitude,
            isPaymentUponReceipt = trackedItemState.value.isPaymentUponReceipt
        )
    }

    /**
     * True when any of the five fields is non-null. An empty string counts here, unlike
     * formatContactDetails, which skips blanks, so this can be true while the formatted details
     * come out null.
     */
    private fun hasContactDetails(details: EmsBookingContactDetailsInfo?): Boolean {
        return details?.recipientName != null ||
            details?.entrance != null ||
            details?.intercom != null ||
            details?.floor != null ||
            details?.comment != null
    }

    /**
     * Derives shared flags and an optional warning banner from the item, then returns the first
     * variant whose condition matches in the when below.
     */
    private fun buildBookingState(
        item: TrackedItemDetail,
        userInfo: UserInfo,
        settings: Settings,
        chooseCourierDelivery: Boolean
    ): EmsBookingState {
        val planAddressDetails = item.pickupInfo
        val bookingInfo = item.emsBookingInfo
        val contactDetailsInfo = bookingInfo?.bookedSlotContactDetails
        val bookingPeriod = formatPeriod(bookingInfo)
        // Reads the last history item from trackedItemState rather than from the item parameter;
        // true when its status is GIVEN_TO_COURIER.
        val returningToSender =
            trackedItemState.value.lastHistoryItem?.operationStatus == OperationStatus.GIVEN_TO_COURIER

        // A booked courier slot counts only when its period formats, contact details exist and the
        // status is BOOKED.
        val hasBookingPeriod = bookingPeriod != null && contactDetailsInfo != null &&
            bookingInfo?.bookingStatus == EmsBookingInfo.EmsBookingInfoStatus.BOOKED

        // Pickup by the recipient needs the settings flag, an AVAILABLE pickup, planned details,
        // and isExpired explicitly false; a null isExpired counts as unavailable.
        val isRecipientEmsPickupAvailable = settings.isEmsPickerClientEnabled &&
            planAddressDetails?.availability == EmsPickupInfo.EmsPickupAvailability.AVAILABLE &&
            planAddressDetails?.planAddressDetails != null &&
            planAddressDetails?.isExpired == false

        val lastEmsData = item.endStorageDate
        var warningBannerUi: WarningBannerUi? = null
        // Banner priority: a last-chance warning first, then a MISSED slot with pickup or a booked
        // period still available and an end storage date, then a MISSED slot without pickup. Only
        // the last one has a link and the DESTRUCTIVE style.
        if (bookingInfo?.lastChanceWarning == true) {
            val newMessage = if (returningToSender) {
                stringProvider.getString(R.string.ems_delivery_failure_of_delivery_last_chance_givet_to_courier)
            } else {
                stringProvider.getString(R.string.ems_delivery_failure_of_delivery_last_chance)
            }
            warningBannerUi = WarningBannerUi(
                header = stringProvider.getString(R.string.ems_delivery_failure_of_delivery_available),
                bodyText = newMessage,
                bodyTextHasLink = false,
                style = BannerView.Style.ATTENTION
            )
        } else if (
            (isRecipientEmsPickupAvailable || hasBookingPeriod) &&
            bookingInfo?.bookingStatus == EmsBookingInfo.EmsBookingInfoStatus.MISSED &&
            lastEmsData != null
        ) {
            // The header embeds the end storage date formatted as "dd MMMM".
            warningBannerUi = WarningBannerUi(
                header = stringProvider.getFormattedString(
                    R.string.ems_delivery_failure_of_delivery_receive,
                    DateTimeUtils.formatLocal(lastEmsData, "dd\u00A0MMMM")
                ),
                bodyText = stringProvider.getString(
                    R.string.ems_delivery_failure_of_delivery_call_to_contact_center_pickup
                ),
                bodyTextHasLink = false,
                style = BannerView.Style.ATTENTION
            )
        } else if (!isRecipientEmsPickupAvailable && bookingInfo?.bookingStatus == EmsBookingInfo.EmsBookingInfoStatus.MISSED) {
            // The template is expanded with the formatted contact center phone, and
            // bodyTextHasLink is true, so this is the only banner that can appear alone through
            // the final else branch.
            warningBannerUi = WarningBannerUi(
                header = stringProvider.getString(R.string.ems_delivery_failure_of_delivery),
                bodyText = stringProvider.getExpandedTemplate(
                    R.string.ems_delivery_failure_of_delivery_call_to_contact_center,
                    PhoneFormatter.formatPhoneOrShort(
                        stringProvider.getString(R.string.ems_delivery_contact_center_phone)
                    )
                ),
                bodyTextHasLink = true,
                style = BannerView.Style.DESTRUCTIVE
            )
        }

        // True only when the slot date is strictly before today. A slot dated today, or no slot at
        // all, is not expired.
        val isDateExpired = bookingInfo?.bookedSlotPeriod?.date?.let {
            LocalDate.now().isAfter(it)
        } ?: false
        // An expired slot with both pickup and booking unavailable hides the section entirely,
        // even if a banner was built.
        val isStatusExpired =
            isDateExpired &&
                planAddressDetails?.availability == EmsPickupInfo.EmsPickupAvailability.UNAVAILABLE &&
                bookingInfo?.availability == EmsBookingInfo.EmsBookingInfoAvailability.UNAVAILABLE
        // The slot date has passed and booking is no longer available, but pickup is still
        // possible, so the pickup variant is offered instead.
        val canBookNewDate =
            isDateExpired &&
                isRecipientEmsPickupAvailable &&
                bookingInfo?.availability == EmsBookingInfo.EmsBookingInfoAvailability.UNAVAILABLE &&
                bookingInfo?.bookingStatus == EmsBookingInfo.EmsBookingInfoStatus.BOOKED
        // lastChanceWarning must be exactly false; a null value keeps this flag off.
        val isExpiredSlot = isDateExpired && bookingInfo?.availability == EmsBookingInfo.EmsBookingInfoAvailability.AVAILABLE && bookingInfo?.bookingStatus == EmsBookingInfo.EmsBookingInfoStatus.BOOKED && bookingInfo?.lastChanceWarning == false

        // Courier view needs a booked period, the courier choice still active, and a status other
        // than MISSED.
        val isBookingByCourier = hasBookingPeriod && chooseCourierDelivery &&
            bookingInfo?.bookingStatus != EmsBookingInfo.EmsBookingInfoStatus.MISSED
        // Office receive applies when pickup is possible and the courier flag is off, for example
        // after the user taps office receive.
        val hasOfficeToReceive = isRecipientEmsPickupAvailable && !chooseCourierDelivery
        val isMissedCourierBookingSlot = isRecipientEmsPickupAvailable &&
            bookingInfo?.bookingStatus == EmsBookingInfo.EmsBookingInfoStatus.MISSED
        // Shown when pickup and a booked period both exist, unless a new date can be booked.
        val showDeleteInfo = isRecipientEmsPickupAvailable &&
            hasBookingPeriod && !canBookNewDate

        // The first matching branch wins. For example, a BOOKED item with available pickup but an
        // expired date and unavailable booking matches canBookNewDate and shows pickup, even
        // though courier data exists.
        when {
            isStatusExpired -> {
                return EmsBookingState.NotShow()
            }

            isMissedCourierBookingSlot || hasOfficeToReceive || canBookNewDate -> {
                // The pickup address is the title; the post office line fills the planned index
                // into ops_booking_postal, using an empty string when it is missing.
                val pickupDayTitle = planAddressDetails?.planAddressDetails?.address
                val postOfficeName = stringProvider.getFormattedString(
                    R.string.ops_booking_postal,
                    planAddressDetails?.planAddressDetails?.index ?: ""
                )
                val pickupDate = planAddressDetails?.planAddressDetails?.plannedDate
                val pickupTime = planAddressDetails?.planAddressDetails?.plannedBeginTime
                val isTheSameDay =
                    planAddressDetails?.planAddressDetails?.indexUkd == planAddressDetails?.planAddressDetails?.index
                val pickupPeriodTitle = formatPickupPeriod(
                    date = pickupDate,
                    time = pickupTime,
                    isTheSameDay = isTheSameDay
                )

                // Arguments are positional. The second-to-last one tells the view whether a pickup
                // period line exists.
                return EmsBookingState.BookingByPickup(
                    userInfo.isAuthorized,
                    warningBannerUi,
                    pickupDayTitle,
                    postOfficeName,
                    stringProvider.getString(R.string.ems_take_in_office_info),
                    pickupPeriodTitle,
                    showDeleteInfo,
                    true,
                    settings.isEmsPickerClientNewOpsEnabled,
                    pickupPeriodTitle != null,
                    R.drawable.search_background
                )
            }
            // Reached only while the courier choice is active; the entrance block visibility
            // reuses showDeleteInfo.
            isExpiredSlot && chooseCourierDelivery -> {
                return EmsBookingState.ExpiredSlot(
                    isVisibleBlockChooseEntrance = showDeleteInfo
                )
            }
            isBookingByCourier -> {
                // Falls back to the not-specified text when the booking has no recipient name.
                val changeText = bookingInfo?.bookedSlotContactDetails?.recipientName
                    ?: stringProvider.getString(R.string.ems_recipient_is_not_specified)
                // contactDetailsInfo and bookingPeriod are non-null here because
                // isBookingByCourier requires hasBookingPeriod, which checks both.
                val phoneNumber = PhoneFormatter.formatPhone(contactDetailsInfo!!.phone)
                val details = if (hasContactDetails(bookingInfo?.bookedSlotContactDetails)) {
                    formatContactDetails(bookingInfo?.bookedSlotContactDetails)
                } else {
                    null
                }
                // Without the comment feature the plain change label is used; with it, a
                // returning-to-sender item gets the change-comment label and others the
                // change-or-transfer label.
                val changeTitle = if (!settings.isEmsCommentEnabled) {
                    stringProvider.getString(R.string.ems_delivery_change_button)
                } else if (returningToSender) {
                    stringProvider.getString(R.string.ems_delivery_change_comment)
                } else {
                    stringProvider.getString(R.string.ems_delivery_change_or_transfer)
                }

                return EmsBookingState.BookingByCourier(
                    hasBookingPeriod,
                    userInfo.isAuthorized,
                    showDeleteInfo,
                    warningBannerUi,
                    bookingPeriod!!,
                    contactDetailsInfo.address,
                    changeText,
                    phoneNumber,
                    details,
                    changeTitle,
                    settings.isEmsCommentEnabled
                )
            }
            else -> {
                // In the fallback branch only a banner with a link is shown on its own; any other
                // banner is dropped and the section is hidden.
                return if (warningBannerUi != null && warningBannerUi.bodyTextHasLink) {
                    EmsBookingState.OnlyWarningBanner(
                        warningBannerState = warningBannerUi
                    )
                } else {
                    EmsBookingState.NotShow()
                }
            }
        }
    }
}
