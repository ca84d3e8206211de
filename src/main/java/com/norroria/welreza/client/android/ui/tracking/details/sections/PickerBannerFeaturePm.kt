/*
 * Maps each tracked item into banner data kept in bannerState, and turns banner taps into commands
 * and analytics. Every tap is read against the latest bannerState, so taps before the first item
 * are dropped. clickAction has two subscribers: the one in onCreate picks emptyCommand or
 * pickerDataCommand from the delivery state, and the one in bindActions reports the tap.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.TrackedItemDelivery

class PickerBannerFeaturePm(
    private val position: Int,
    private val itemObservable: Observable<DetailedTrackedItemViewModel>,
    private val analyticsManager: AnalyticsManager
) : SugaredPresentationModel() {

    /**
     * Payload shown by the banner and, when the delivery state is available or unknown, passed on
     * unchanged through pickerDataCommand.
     */
    data class PickerData(
        val barcode: String,
        val costString: String,
        val isOmsPicker: Boolean,
        val deliveryState: TrackedItemDelivery.DeliveryState?
    )

    val clickAction = Action<Unit>()

    val bannerState = State<PickerBannerDelegate.Data>()

    val pickerDataCommand = Command<PickerData>()

    val emptyCommand = Command<Unit>()

    override fun onCreate() {
        super.onCreate()

        clickAction.observable
            .filter { bannerState.hasValue() }
            .map { bannerState.value.data }
            .untilDestroy { data ->
                when (data.deliveryState) {
                    TrackedItemDelivery.DeliveryState.TEMPORARILY_UNAVAILABLE -> emptyCommand.acceptUnit()
                    // A null state also goes to pickerDataCommand; for items that are not pending,
                    // deliveryState is always null, so their taps always take this branch.
                    TrackedItemDelivery.DeliveryState.AVAILABLE, null -> pickerDataCommand.acceptValue(data)
                }
            }

        /**
         * Visible when pending, or when delivery info exists and the item needs attention; for
         * example, isPending false, deliveryInfo present and isNeedsAttention true give a visible
         * banner.
         */
        itemObservable.map { item ->
            val isVisible = item.isPending ||
                (item.deliveryInfo != null && item.isNeedsAttention)

            val omsPicker = item.deliveryInfo?.deliveries?.firstOrNull { it.type == DeliveryType.OMS_PICKER }
            val isOmsPicker = item.isPending
            val deliveryState =
                if (item.isPending) omsPicker?.delivery?.currentState else null
            // Cost text comes from the OMS_PICKER delivery's payer, then from the first PICKER
            // delivery's payer, else an empty string.
            val pickerDataPayer = (
                omsPicker?.payer
                    ?: item.deliveryInfo?.deliveries?.firstOrNull { it.type == DeliveryType.PICKER }?.payer
                    ?: ""
                )
            // distinctUntilChanged below compares results with equals, so bannerState is only
            // pushed when the mapped value changes.
            PickerBannerDelegate.Data(
                isVisible,
                PickerData(
                    barcode = item.barcode,
                    costString = pickerDataPayer,
                    isOmsPicker = isOmsPicker,
                    deliveryState = deliveryState
                )
            )
        }
            .distinctUntilChanged()
            .untilDestroy { bannerState.acceptValue(it) }

        bindActions()
    }

    private fun bindActions() {
        // Every tap that passes the hasValue filter is both routed by onCreate's subscription and
        // reported here.
        clickAction.observable
            .filter { bannerState.hasValue() }
            .map { bannerState.value.data }
            .untilDestroy { data ->
                if (data.isOmsPicker) {
                    analyticsManager.reportTriple(position, "кнопка: \"Оформить отправку\" блок: \"Доступен сбор\"", "тап")
                } else {
                    analyticsManager.reportTriple(position, "кнопка \"Вызвать курьера\" (Сбор курьером)", "тап")
                }
            }
    }
}
