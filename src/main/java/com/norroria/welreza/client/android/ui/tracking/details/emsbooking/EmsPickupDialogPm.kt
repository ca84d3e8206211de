/*
 * Presentation model for the self-pickup confirmation dialog of an EMS booking. It exposes the
 * given pickup data as display data and, on an accept click, calls the repository's cancelBooking
 * while driving progress, error and a success-message command. Clicks are throttled, and clicks
 * that arrive while a request runs are dropped. performCreate also binds the screen-open and
 * accept-click streams to analytics reports.
 */
package com.norroria.welreza.client.android.ui.tracking.details.emsbooking

import com.norroria.welreza.client.android.R
import io.reactivex.functions.BiFunction
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.EmsBookingRepository
import ru.welreza.core.rx.throttleFirstMillis
import ru.welreza.core.rxpm.ScreenPresentationModel

class EmsPickupDialogPm(
    private val repository: EmsBookingRepository,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    pickupData: PickupData
) : ScreenPresentationModel() {

    val successMessageCommand = Command<String>()

    val screenOpenAction = Action<Unit>()
    /**
     * Each throttled click is paired with the latest progress value, which starts as false so the
     * first click is not blocked. Clicks that arrive while progress is true are filtered out, so a
     * second request cannot start until the running one finishes.
     */
    val acceptButtonClickAction = Action<Unit>().handledBy { observable ->
        observable.throttleFirstMillis()
            .withLatestFrom(
                progressState.observable.startWith(false),
                BiFunction<Unit, Boolean, Pair<Unit, Boolean>> { click, inProgress -> Pair(click, inProgress) }
            )
            .filter { !it.second }
            .map { it.first }
            .flatMapCompletable {
                // The index is only sent when it differs from the UKD index
                val completable = repository
                    .cancelBooking(
                        pickupDataState.value.barcode,
                        if (pickupDataState.value.index == pickupDataState.value.indexUkd) null else pickupDataState.value.index
                    )
                val progressConsumer = progressState.consumer
                // Progress goes true on subscribe and back to false in doFinally, so the flag
                // resets whether the call completes or fails.
                completable
                    .doOnSubscribe { progressConsumer.accept(true) }
                    .doFinally { progressConsumer.accept(false) }
                    .doOnComplete {
                        successMessageCommand.acceptValue(stringProvider.getString(R.string.ems_delivery_success_cancelled))
                    }
            }
            .doOnError {
                // The error is surfaced as state, and retry resubscribes the whole chain so later
                // clicks still reach the repository.
                errorState.acceptValue(true)
            }
            .retry()
            .subscribe()
    }

    private val pickupDataState = State(pickupData)
    val progressState = State<Boolean>()
    val errorState = State(false)

    /**
     * For example, index "101000" becomes the ops_booking_postal string formatted with it, and a
     * null period sets isPeriodVisible to false.
     */
    val uiPickupDataState = pickupDataState.observable.toState {
        UiPickupData(
            address = it.address,
            barcode = it.barcode,
            indexUkd = it.indexUkd,
            index = stringProvider.getFormattedString(R.string.ops_booking_postal, it.index),
            period = it.period,
            periodSubtitle = it.periodSubtitle,
            isPeriodVisible = it.period != null
        )
    }

    override fun performCreate() {
        super.performCreate()
        bindActions()
    }

    /**
     * Analytics gets its own throttle, separate from the handler's, so an accept click is reported
     * even when the in-progress filter drops it.
     */
    private fun bindActions() {
        acceptButtonClickAction.observable
            .throttleFirstMillis()
            .untilDestroy(::trackAcceptClick)

        screenOpenAction.observable
            .throttleFirstMillis()
            .untilDestroy(::trackScreenOpened)
    }

    private fun trackAcceptClick(unit: Unit) {
        analyticsManager.reportTimedEvent(
            "Экран подтверждения самовывоза",
            "кнопка \"Подтвердить\"",
            "тап"
        )
    }

    /**
     * Uses the same screen label as trackAcceptClick, with "self" as the element of the event.
     */
    private fun trackScreenOpened(unit: Unit) {
        analyticsManager.reportTimedEvent(
            "Экран подтверждения самовывоза",
            "self",
            "открытие_экрана"
        )
    }

    /**
     * Raw pickup values passed into the constructor; only period may be null.
     */
    data class PickupData(
        val address: String,
        val barcode: String,
        val indexUkd: String,
        val index: String,
        val period: String?,
        val periodSubtitle: String
    )

    data class UiPickupData(
        val address: String,
        val barcode: String,
        val indexUkd: String,
        val index: String,
        val period: String?,
        val periodSubtitle: String,
        val isPeriodVisible: Boolean
    )

}
