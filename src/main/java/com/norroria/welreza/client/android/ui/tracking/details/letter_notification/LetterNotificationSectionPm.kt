/*
 * Presentation model for the letter-notification row. It maps each emitted tracked item to
 * `LetterNotificationDelegate.Data` and exposes it as `state`. Row taps enter through `action`,
 * which has two consumers. The `handledBy` chain emits the item's barcode on `command` when one
 * exists. `bindActionClicks`, started in `performCreate`, reports a timed analytics event whose
 * labels depend on whether the details are SOURCE or NOTIFICATION. Each consumer throttles taps on
 * its own, and taps that arrive before the first state are dropped.
 */
package com.norroria.welreza.client.android.ui.tracking.details.letter_notification

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.ItemRPODetails
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rx.throttleUi

class LetterNotificationSectionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    private val analyticsManager: AnalyticsManager
) : SugaredPresentationModel() {

    /**
     * Recomputed on every item emission, so visibility follows the latest item.
     */
    val state = itemObservable.toState { it.toDelegateData() }
    /**
     * The filter checks state and barcode before `map`, which is what the two `!!` operators rely
     * on.
     */
    val action = handledBy(Action<Unit>()) {
        it.throttleUi()
            .filter { state.valueOrNull?.data?.barcode != null }
            .map { state.value.data!!.barcode!! }
            .subscribe { barcode -> acceptValue(command, barcode) }
    }

    /**
     * Carries the barcode of the tapped row out to the view.
     */
    val command = Command<String>()

    /**
     * The row is visible only for SOURCE or NOTIFICATION. Any other type still passes its details,
     * marked hidden; an item with neither barcode has no details (null) and a hidden row.
     */
    private fun DetailedTrackedItemViewModel.toDelegateData(): LetterNotificationDelegate.Data {
        // Null `rpoDetails` gives a null type and therefore a hidden row.
        val type = rpoDetails?.type
        val visible = type != null && setOf(
            ItemRPODetails.ItemPRODetailsType.SOURCE,
            ItemRPODetails.ItemPRODetailsType.NOTIFICATION
        ).contains(type)

        return LetterNotificationDelegate.Data(visible, rpoDetails)
    }

    private fun bindActionClicks() {
        val clicks = action.observable.throttleUi()
            .filter { state.hasValue() }
        untilDestroy(clicks) {
            // Reads the state at tap time, so the event matches the row currently shown. Null or
            // UNKNOWN details report nothing.
            val details = state.value.data
            if (details?.type == ItemRPODetails.ItemPRODetailsType.SOURCE) {
                analyticsManager.reportTimedEvent(
                    "\u042d\u043a\u0440\u0430\u043d \u0434\u0435\u0442\u0430\u043b\u0435\u0439 \u0420\u041f\u041e",
                    "\u043a\u043d\u043e\u043f\u043a\u0430 \u043f\u0435\u0440\u0435\u0445\u043e\u0434\u0430 \u043a \u0438\u0441\u0445\u043e\u0434\u043d\u043e\u043c\u0443 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u044e \u0438\u0437 \u0443\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f",
                    "\u0442\u0430\u043f"
                )
            } else if (details?.type == ItemRPODetails.ItemPRODetailsType.NOTIFICATION) {
                analyticsManager.reportTimedEvent(
                    "\u042d\u043a\u0440\u0430\u043d \u0434\u0435\u0442\u0430\u043b\u0435\u0439 \u0420\u041f\u041e",
                    "\u043a\u043d\u043e\u043f\u043a\u0430 \u043f\u0435\u0440\u0435\u0445\u043e\u0434\u0430 \u043a \u0443\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044e \u043e \u0432\u0440\u0443\u0447\u0435\u043d\u0438\u0438 \u0438\u0437 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u044f",
                    "\u0442\u0430\u043f"
                )
            }
        }
    }

    /**
     * `super` runs first so the model is created before the `untilDestroy` subscription is made.
     */
    override fun performCreate() {
        super.performCreate()
        bindActionClicks()
    }
}
