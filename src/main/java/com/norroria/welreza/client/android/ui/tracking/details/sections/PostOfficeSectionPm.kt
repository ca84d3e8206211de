/*
 * Drives the post office section of the tracked item details screen. On creation it copies the
 * item, blank generator visibility and bookings streams into states, and derives pickup visibility
 * from each item. It rebuilds the section data whenever any of these changes. A refresh tap reads
 * the post office entry held in the current data and emits its name or location, with a POCHTOMAT
 * flag, through the data command. All subscriptions last until the model is destroyed.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import ru.welreza.android.utils.extensions.anyMatches
import ru.welreza.core.rx.throttleFirstMillis
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.po.PostOfficeType
import ru.welreza.entities.po.booking.OpsBookingsEntity
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus

class PostOfficeSectionPm(
    private val itemObservable: Observable<DetailedTrackedItemViewModel>,
    private val blankGeneratorVisibleObservable: Observable<Boolean>,
    private val opsBookingsObservable: Observable<OpsBookingsEntity>,
) : ScreenPresentationModel() {
    private val refreshAction = Action<Unit>()
    private val dataState = State<PostOfficeDelegate.Data>()
    private val dataCommand = Command<Pair<String, Boolean>>()
    private val itemState = State<DetailedTrackedItemViewModel>()
    /**
     * Both visibility states start at false, so the first build after an item arrives does not
     * wait for them.
     */
    private val blankGeneratorVisibleState = State<Boolean>(false)
    private val opsBookingsState = State<OpsBookingsEntity>()
    private val pickupVisibleState = State<Boolean>(false)

    fun getRefreshAction() = refreshAction
    fun getDataCommand() = dataCommand
    fun getDataState() = dataState

    override fun performCreate() {
        super.performCreate()
        untilDestroy(itemObservable) { acceptValue(itemState, it) }
        // Example: a non-empty recipient index, an item that is neither delivered nor archived, no
        // alternative partner delivery, a CANCELED current partner delivery and no created pickup
        // give true. An empty index with no post office in the history gives false whatever the
        // other fields are.
        untilDestroy(itemState.observable.map { shouldShowBlankGenerator(it) }) { acceptValue(pickupVisibleState, it) }
        untilDestroy(blankGeneratorVisibleObservable) { acceptValue(blankGeneratorVisibleState, it) }
        untilDestroy(opsBookingsObservable) { acceptValue(opsBookingsState, it) }

        // The raw itemObservable is merged in, but buildData reads state values. The filter skips
        // builds until itemState holds an item, and distinctUntilChanged drops a rebuild that
        // equals the previous one by Data's equals.
        untilDestroy(
            Observable.mergeArray(
                itemObservable,
                pickupVisibleState.observable,
                blankGeneratorVisibleState.observable,
                opsBookingsState.observable,
            )
                .filter { itemState.hasValue() }
                .map {
                    buildData()
                }
                .distinctUntilChanged()
        ) {
            acceptValue(dataState, it)
        }

        // Taps before the first data build are ignored. A pair whose first element is null is
        // dropped, so the assertion below only sees pairs that passed that filter.
        untilDestroy(
            refreshAction.observable
                .throttleFirstMillis()
                .filter { dataState.hasValue() }
                .map { findHistoryPair() }
                .filter { (it.first != null) }
        ) {
            consumerOf(dataCommand).accept(Pair(it.first!!, it.second))
        }
    }

    private fun findHistoryPair(): Pair<String?, Boolean> {
        val data = dataState.value
        val historyformBooking = data.lastPostOfficeHistory
        val poItem = historyformBooking?.postOffice
        if (poItem != null) {
            return Pair(poItem.name, poItem.type == PostOfficeType.POCHTOMAT)
        }
        // Without a post office on the entry, the location is used and the flag is false. A null
        // entry yields null and emits nothing.
        return Pair(historyformBooking?.location, false)
    }

    /**
     * The arguments are positional: pickup visibility, blank generator visibility, the first
     * history entry with a named post office, the booking-button flag (false when details are
     * missing) and the optional bookings.
     */
    private fun buildData() = PostOfficeDelegate.Data(
        pickupVisibleState.value,
        blankGeneratorVisibleState.value,
        itemState.value.historyViewModels.find { it.postOffice?.name != null },
        itemState.value.trackedItemDetail?.showOfficeBookingButton == true,
        opsBookingsState.valueOrNull,
    )

    // Needs a destination index or a post office in the history, and no other delivery in progress.
    private fun shouldShowBlankGenerator(item: DetailedTrackedItemViewModel) =
        (!item.recipientIndex.isNullOrEmpty()
            || item.historyViewModels.anyMatches { it.postOffice != null })
            && !item.isDelivered
            && !item.isArchived
            && item.trackedItemDetail?.partnerDeliveryAlt == null
            && (item.currentPartnerDelivery == null
            || item.currentPartnerDelivery?.deliveryStatus == CurrentPartnerDeliveryStatus.CANCELED)
            && item.emsPickupInfo?.isPickupCreated != true
}
