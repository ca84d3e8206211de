/*
 * Builds the free-delivery banner's UI state from a stream of detailed tracked items and turns
 * banner taps into a command carrying the found delivery type. Every tap is also reported to
 * analytics from creation onward, independently of that command.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.delivery.CanceledDeliveryService
import ru.welreza.android.domain.delivery.FreeDeliveryService
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ti.DeliveryType

class FreeDeliverySectionPm(
    private val screenId: Int,
    private val analyticsManager: AnalyticsManager,
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    freeDeliveryService: FreeDeliveryService,
    canceledDeliveryService: CanceledDeliveryService
) : ScreenPresentationModel() {
    /**
     * Each item maps to a new UiData, using the first delivery the free-delivery service accepts;
     * a null deliveryInfo or deliveries list leaves it null.
     */
    val dataState = itemObservable.toState { item ->
        val freeDelivery = item.deliveryInfo?.deliveries
            ?.find { freeDeliveryService.isFreeTrackedDelivery(it.delivery) }

        val isCanceled = canceledDeliveryService.isCanceled(item.currentPartnerDelivery)
        // checked only when the delivery is not already canceled
        val isConversionFailed = !isCanceled && canceledDeliveryService.isEntityPresent(item.canceledDelivery)
        // Shown only when a free delivery exists, the current partner delivery isn't canceled, and
        // no canceled-delivery entity is present.
        UiData(
            isVisible = freeDelivery != null && !isCanceled && !isConversionFailed,
            item = freeDelivery?.delivery?.type
        )
    }

    val formDeliveryAction = PresentationModel.Action<DeliveryType>()
    /**
     * The tap's own DeliveryType is ignored; taps before any state or with a null type are
     * dropped, while analytics still counts them.
     */
    val deliveryTypeCommand = formDeliveryAction.observable
        .filter { dataState.valueOrNull?.item != null }
        .toCommand { dataState.value.item }

    override fun performCreate() {
        super.performCreate()

        // аналитика
        formDeliveryAction.observable.untilDestroy {
            this.analyticsManager.reportTriple(
                this.screenId,
                "кнопка \"Оформить доставку\" в баннере бесплатной доставки",
                "тап"
            )
        }
    }

    data class UiData(
        val isVisible: Boolean,
        val item: DeliveryType?
    )
}
