/*
 * Turns a stream of tracked item details into EMS courier banner content and answers call-courier
 * clicks. The latest detail is held as state, and a second state derived from it supplies the
 * banner's visibility, title and text. Clicks on the action are throttled and then mapped to a
 * Boolean command that is read from the latest detail.
 */
package com.norroria.welreza.client.android.ui.tracking.details.emscourier

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.order_courier.CourierPm
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.core.rx.throttleFirstMillis
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.courier.OmsOrder
import ru.welreza.entities.ti.TrackedItemDetail

class EmsCourierFeaturePm(
    itemObservable: Observable<TrackedItemDetail>,
    private val stringProvider: StringProvider
) : ScreenPresentationModel() {

    /**
     * Keeps the latest detail so that the click mapping can read it at the moment of the click.
     */
    private val detailState = itemObservable.toState { it }
    /**
     * Rebuilt on every new detail, so the banner always reflects the newest order list.
     */
    private val courierDataState = detailState.observable.toState { buildCourierData(it) }

    val callCourierAction = Action<Unit>()

    /**
     * Keeps the first click of a rapid burst and drops the rest within the throttle window, so one
     * burst of taps emits one command.
     */
    val callCourierAvailabilityCommand: Command<Boolean> = callCourierAction.observable
        .throttleFirstMillis()
        .toCommand { isCallAvailable(it) }

    fun getCourierDataState(): State<EmsCourierData> = courierDataState

    /**
     * The click payload is ignored, and the answer is the withDiscount flag of the current detail.
     */
    private fun isCallAvailable(it: Unit): Boolean = detailState.value.withDiscount

    private fun buildCourierData(it: TrackedItemDetail): EmsCourierData {
        val orders = it.emsCourierOmsOrders?.orders
        return EmsCourierData(
            isBannerVisible = it.deliveryEmsCourierAvailable,
            bannerTitle = buildTitle(orders),
            bannerText = buildOrdersText(orders)
        )
    }

    private fun buildOrdersText(orders: List<OmsOrder>?): String {
        // A null list and an empty list both give the international message, which pairs with the
        // international title chosen in buildTitle.
        if (orders.isNullOrEmpty()) {
            return stringProvider.getString(R.string.ems_delivery_international_message)
        }

        val res = StringBuilder()
        orders.forEachIndexed { i, order ->
            res.append(
                CourierPm.buildOrderDescription(
                    stringProvider,
                    order.clientSystemOrderNumber,
                    order.pickupInterval?.date,
                    order.pickupInterval?.beginTime,
                    order.pickupInterval?.endTime
                )
            )
            // Separates orders with a blank line but adds none after the last one, so three orders
            // get two separators.
            if (i != orders.lastIndex) {
                res.append("\n\n")
            }
        }
        return res.toString()
    }

    private fun buildTitle(orders: List<OmsOrder>?): String {
        return if (orders.isNullOrEmpty()) {
            stringProvider.getString(R.string.ems_delivery_international_title)
        } else {
            stringProvider.getString(R.string.ems_delivery_courier_orders)
        }
    }
}

/**
 * Creates the EMS courier feature model for the given detail stream and binds it as a child of the
 * calling presentation model.
 */
fun PresentationModel.attachEmsCourierFeature(
    itemObservable: Observable<TrackedItemDetail>,
    stringProvider: StringProvider
): EmsCourierFeaturePm {
    val pm = EmsCourierFeaturePm(itemObservable, stringProvider)
    // Attached before returning, so the caller gets a model already linked to this parent.
    pm.attachToParent(this)
    return pm
}
