/*
 * A presentation model for the parcel-locker section of tracked-item details. It keeps the latest
 * tracked item as state. Throttled button taps become a command that carries the delivery info and
 * its POCHTOMAT delivery. Each throttled tap is also reported to analytics. The section's Data is
 * derived from the item and a hide flag. The tap action feeds both orderCommand and
 * trackOrderClicks, each with its own throttle, and state emits only after an item has arrived.
 */
package com.norroria.welreza.client.android.ui.tracking.details.pochtomat_order

import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.utils.extensions.anyMatches
import ru.welreza.core.rx.throttleFirstMillis
import ru.welreza.entities.ti.DeliveryType

class PochtomatOrderingSectionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    private val analyticsManager: AnalyticsManager
) : SugaredPresentationModel() {

    data class PochtomatOrdering(
        val deliveryInfoViewModel: DeliveryInfoViewModel,
        val deliveryViewModel: DeliveryViewModel
    )

    private val itemState = itemObservable.toState { it }

    val pochtomatClickAction = Action<Unit>()

    //По нажатию отдает информацию о доставке вместе с найденной доставкой в почтомат
    val orderCommand = pochtomatClickAction.observable
        .throttleFirstMillis()
        .map {
            // The item is read at tap time, so the command reflects the latest item and not the
            // item present when the section was built.
            val deliveryInfo: DeliveryInfoViewModel? = itemState.value.deliveryInfo
            val pochtomatDelivery = deliveryInfo?.deliveries?.find { delivery -> delivery.type == DeliveryType.POCHTOMAT }
            deliveryInfo to pochtomatDelivery
        }
        .filter {
            // Taps are dropped with no command when there is no delivery info or no POCHTOMAT
            // delivery among its deliveries.
            it.first != null && it.second != null
        }
        .toCommand {
            // The filter above ensures that both values are non-null here.
            PochtomatOrdering(it.first!!, it.second!!)
        }

    //true скрывает секцию
    val visibilityAction = Action<Boolean>()

    //Скрыта ли секция, изначально нет
    private val visibilityState = visibilityAction.observable.toState(false) { it }

    override fun performCreate() {
        super.performCreate()
        // The analytics subscription starts at create and ends at destroy through untilDestroy.
        trackOrderClicks()
    }

    private fun trackOrderClicks() {
        pochtomatClickAction.observable
            .throttleFirstMillis()
            .untilDestroy {
                analyticsManager.reportTimedEvent("Экран деталей РПО", "кнопка \"Доставка в почтомат\"", "тап")
            }
    }

    /**
     * Merging means that either a new item or a change of the hide flag recomputes Data. The
     * filter skips hide-flag emissions that arrive before any item.
     */
    val state = Observable.merge(itemState.observable, visibilityState.observable)
        .filter {
            itemState.hasValue() //Этот итем готов к работе
        }
        .toState {
            // The section is visible only if the deliveries contain a POCHTOMAT entry and the
            // section is not hidden. For example, with a POCHTOMAT delivery present and
            // visibilityAction given true, isVisible is false.
            PochtomatOrderingDelegate.Data(
                isVisible = itemState.value.deliveryInfo?.deliveries?.anyMatches { delivery -> delivery.type == DeliveryType.POCHTOMAT } == true
                        && visibilityState.value.not()
            )
        }
}
