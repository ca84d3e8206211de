/*
 * Builds the pickup section of a tracked item's details screen from an item stream and a post
 * office bookings stream. Both inputs are held as states. Any emission from either one rebuilds
 * the section data, but only once an item has arrived, and the bookings are treated as optional. A
 * pickup tap looks up a post office in the item's history and emits its name with a POCHTOMAT
 * flag, or emits nothing when no name or location is found.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.commandFrom
import me.soldavio.rxpm.stateFrom
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.core.rx.throttleFirstMillis
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.po.PostOfficeType
import ru.welreza.entities.po.booking.OpsBookingsEntity
import ru.welreza.mobileapp.widget.BannerView

class PostOfficePickupSectionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    opsBookingsObservable: Observable<OpsBookingsEntity>,
    private val stringProvider: StringProvider
) : ScreenPresentationModel() {
    data class PostOfficeInfo(val index: String, val isPochnomat: Boolean)

    private val pickupAction = Action<Unit>()
    private val pickupCommand: Command<PostOfficeInfo>
    private val pickupDataState: State<PostOfficePickupDelegate.Data>
    /**
     * Holds the latest bookings. buildPickupData reads them with valueOrNull, so the section can
     * be built before any booking arrives.
     */
    private val opsBookingsState = toState(opsBookingsObservable) { it }
    private val itemState = toState(itemObservable) { itemObservable ->
        itemObservable
    }

    init {
        // Bookings emitted before the first item are dropped by the filter. After that, each
        // emission calls buildPickupData, which reads the current state values rather than the
        // emitted value.
        pickupDataState = toState(
            Observable.merge(itemState.observable, opsBookingsState.observable).filter { itemState.hasValue() }
        ) { buildPickupData() }
        // Taps are throttled and ignored until an item exists. A pair whose first element is null
        // is then filtered out, so the non-null assertion below only sees pairs that passed that
        // filter.
        pickupCommand = commandFrom(
            pickupAction.observable.throttleFirstMillis()
                .filter { itemState.hasValue() }
                .map { findPickupPair() }
                .filter { (it.first != null) }
        ) { PostOfficeInfo(it.first!!, it.second) }
    }

    /**
     * Returns null when either the date or the time is missing. Otherwise the date is formatted as
     * a two-digit day and the month joined by a non-breaking space, and the time as H:mm (e.g.
     * 9:30), both placed into from_date_time.
     */
    private fun formatFromDateTime(depDate: LocalDate?, depTime: LocalTime?): String? {
        val from = if (depDate == null || depTime == null) {
            null
        } else {
            stringProvider.getFormattedString(
                R.string.from_date_time,
                DateTimeUtils.formatLocal(depDate, "dd\u00A0MMMM"),
                DateTimeUtils.formatLocal(depTime, "H:mm")
            )
        }
        return from
    }

    // First history entry that has a post office with a known index.
    private fun findPickupPair(): Pair<String?, Boolean> {
        // Any entry matched here has a non-null postOffice, so the location fallback below is
        // reached only with a null entry. That gives a null first element, which the command's
        // filter drops.
        val bookedPoHistoryItem = itemState.value.historyViewModels.find { it.postOffice?.name != null }
        if (bookedPoHistoryItem != null) {
            val po = bookedPoHistoryItem.postOffice
            if (po != null) {
                return Pair(po.name, po.type == PostOfficeType.POCHTOMAT)
            }
        }
        return Pair(bookedPoHistoryItem?.location, false)
    }

    private fun buildPickupData(): PostOfficePickupDelegate.Data {
        // Without a created pickup and ordered address details, the section is hidden via NotShow.
        val deliveryInfo = itemState.value.emsPickupInfo
        val orderedAddressDetails = deliveryInfo?.orderedAddressDetails
        if (deliveryInfo?.isPickupCreated == true && orderedAddressDetails != null) {
            val parcelPoId = itemState.value.historyViewModels.firstOrNull()?.location
            // When the ordered index equals the UKD index, the pickup date line is hidden.
            val isExpectingParcel =
                orderedAddressDetails.index == orderedAddressDetails.indexUkd
            // Example: ordered index 190000 and first history location 190000 give the
            // ready-to-receive text, the AFFIRMATIVE style and the done icon. Any other location
            // gives the waiting text, the DEFAULT style and the info icon.
            val isParcelArrived = orderedAddressDetails.index == parcelPoId
            val infoTextId =
                if (isParcelArrived) R.string.delivery_parcel_ready_to_receive else R.string.delivery_wait_for_parcel_to_arrive
            val infoStyle =
                if (isParcelArrived) BannerView.Style.AFFIRMATIVE else BannerView.Style.DEFAULT
            val infoImageId =
                if (isParcelArrived) R.drawable.ic24_action_done else R.drawable.ic24_sign_info_default
            // Uses the same lookup as findPickupPair: the first history entry whose post office
            // has a name.
            val bookedPoId =
                itemState.value.historyViewModels.find { it.postOffice?.name != null }?.postOffice?.name
            val opsBookings = opsBookingsState.valueOrNull
            val bookingOpsId = opsBookings?.bookings?.firstOrNull()?.postalCode
            // Only the first booking's postal code is compared. For example, 101000 against a
            // booked office named 101000 gives the already-booked label, while a mismatch or no
            // booking gives the book label.
            val buttonLabelId = when {
                bookingOpsId != null -> {
                    if (bookingOpsId == bookedPoId)
                        R.string.ops_already_booked_to_this_department
                    else
                        R.string.ops_book_to_this_department
                }
                else -> R.string.ops_book_to_this_department
            }
            // The date line falls back to the ems_period_pickup string when formatFromDateTime
            // returns null. In this branch the banner and the booking button are always shown.
            val opsInfoData = PostOfficePickupDelegate.Data.Show(
                address = orderedAddressDetails.address,
                index = orderedAddressDetails.index,
                dateTextInfo = formatFromDateTime(
                    orderedAddressDetails.plannedDate,
                    orderedAddressDetails.plannedBeginTime
                ) ?: stringProvider.getString(R.string.ems_period_pickup),
                isVisibleDateInfo = !(isExpectingParcel),
                infoText = stringProvider.getString(infoTextId),
                bannerStyle = infoStyle,
                iconId = infoImageId,
                isVisibleInfoBanner = true,
                isShowOfficeBookingButton = true,
                bookingButtonText = stringProvider.getString(buttonLabelId)
            )
            return opsInfoData
        }
        return PostOfficePickupDelegate.Data.NotShow()
    }

    fun getPickupAction() = pickupAction
    fun getPickupCommand() = pickupCommand
    fun getPickupDataState() = pickupDataState
}
