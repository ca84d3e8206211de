/*
 * Presentation model for choosing a delivery way when sending a package. It turns the product
 * rows, the full-product flag, the payment method and the C2C discount into one DeliveryState per
 * WayType, then into an ordered list of items plus a validity flag for the current selection. Way
 * taps go through performCreate: tapping the already-selected way opens its info screen, a switch
 * is refused with an error dialog when the current way's additional services exceed the target
 * way's value limit, and any other tap changes the selection. bindStreams then reports products,
 * taps and info openings to analytics.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.c2cprof.SendPackageC2CProfPm
import com.norroria.welreza.client.android.ui.sendpackage.send.shipmentwayinfo.ShipmentWayInfoScreen
import io.reactivex.Observable
import java.io.Serializable
import java.util.EnumMap
import me.soldavio.rxpm.SugaredPresentationModel
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.domain.c2cprof.C2CProfService
import ru.welreza.android.domain.model.sendpackage.hasValueAbove
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.extensions.anyMatches
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.entities.sendpackage.BonusPrice
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.sendpackage.ProductRowWithEstimationService
import ru.welreza.entities.sendpackage.WayType

class DeliveryWaySectionPm(
    productsWithServicesObservable: Observable<List<ProductRowWithEstimationService>>,
    isFullProductObservable: Observable<Boolean>,
    paymentMethodObservable: Observable<FullPaymentMethod>,
    availableProductsObservable: Observable<out EnumMap<WayType, *>>,
    private val analyticsManager: AnalyticsManager,
    remoteConfigPreferences: RemoteConfigPreferences,
    private val stringProvider: StringProvider,
    private val productPm: ProductPm,
    c2cProfUiDataObservable: Observable<SendPackageC2CProfPm.C2CProfUiData>,
    private val c2CProfService: C2CProfService
) : SugaredPresentationModel() {

    /**
     * Each input is kept in a State so that infoCommand can read the latest value through
     * valueOrNull; that value is null until the source has emitted.
     */
    private val productsState = productsWithServicesObservable.toState { it }
    private val isFullState = isFullProductObservable.toState { it }
    private val paymentMethodState = paymentMethodObservable.toState { it }
    private val availableProductsState = availableProductsObservable.toState { it }
    private val c2cProfUiDataState = c2cProfUiDataObservable.toState { it }

    /**
     * Produces the badge text from parcelDiscount, truncated by toInt, so 7.9 shows as 7; with no
     * discount the badge stays blank.
     */
    private val discountBadgeState = c2cProfUiDataState.observable.toState("") {
        it.parcelDiscount?.let { discount ->
            stringProvider.getFormattedString(R.string.c2c_prof_parcel_discount, discount.toInt())
        } ?: ""
    }

    /**
     * Only the keys of the available-products map count here; the values are ignored.
     */
    private val emsAvailableState = availableProductsState.observable.toState(false) {
        it.keys.contains(WayType.EMSWAY)
    }

    /**
     * Read once at construction and never updated in this class, so the order is fixed for the
     * model's lifetime.
     */
    private val wayTypeOrderState = State(remoteConfigPreferences.wayTypeOrder)

    /**
     * combineLatest emits only after all four sources have emitted at least once, and it rebuilds
     * the whole map on any change.
     */
    private val deliveryStatesState = Observable.combineLatest(
        productsState.observable,
        isFullState.observable,
        paymentMethodState.observable,
        discountBadgeState.observable
    ) { productsWithServices, isFull, paymentMethod, c2cProfDiscountBadgeText ->
        buildMap {
            // Every enum value gets an entry, which is what lets uiState call getValue without a
            // missing-key exception.
            WayType.values().forEach { type ->
                val productWithServices = productsWithServices.find { it.product.way == type }
                // A product's services are keyed by payment method, so switching the payment
                // method can turn a way from priced to empty.
                val service = productWithServices?.services?.get(paymentMethod.method)

                put(
                    type,
                    // a missing EMS service with payment upon receipt gets an explanation instead of a plain empty state
                    if (service == null && type == WayType.EMSWAY && paymentMethod.method == PaymentMethod.PAYMENT_UPON_RECEIPT) {
                        // A shared instance from the companion object, not a new object per
                        // emission.
                        infoReasonState
                    } else if (service == null) {
                        emptyState
                    } else {
                        // The service can exist with no estimation; that case falls through to the
                        // defaults below rather than to emptyState.
                        val estimation = service.deliveryEstimation

                        // Example: estimation null and isFull true gives isAvailable true,
                        // isInitial false, price -1.0 and 0 days. With an estimation, isAvailable
                        // is always true and isInitial is true only when isFull is false.
                        DeliveryState(
                            maxDays = estimation?.maxDays ?: 0,
                            minDays = estimation?.minDays ?: 0,
                            price = estimation?.money ?: -1.0,
                            oldPrice = estimation?.oldPrice,
                            isAvailable = service.deliveryEstimation != null || isFull,
                            isInitial = service.deliveryEstimation != null && !isFull,
                            isShowInfoAboutReason = false,
                            bonus = estimation?.bonus,
                            productInfo = productWithServices,
                            c2cProfDiscountBadgeText = if (
                                c2cProfDiscountBadgeText.isNotEmpty() &&
                                c2CProfService.isDiscountApplicable(
                                    estimation?.oldPrice,
                                    estimation?.money,
                                    paymentMethod.method
                                )
                            ) {
                                // The badge appears only when there is a discount text and the
                                // service confirms the discount applies to this old price, price
                                // and payment method.
                                c2cProfDiscountBadgeText
                            } else {
                                null
                            }
                        )
                    }
                )
            }
        }
    }.toState { it }

    /**
     * Initial selection is the first way in the remote-config order; first() throws if that list
     * is empty.
     */
    val selectedWayState: State<WayType> = State(remoteConfigPreferences.wayTypeOrder.first())

    /**
     * Items are sorted by their position in the remote-config order; a way missing from the order
     * gets index -1 and sorts first, and sortedBy keeps ties in insertion order.
     */
    val uiState: State<UiData> = Observable.combineLatest(
        deliveryStatesState.observable,
        emsAvailableState.observable,
        wayTypeOrderState.observable,
        selectedWayState.observable
    ) { wayDeliveries, isEmsAvailable, wayTypeOrder, selectedWayType ->
        val uiItems = buildList {
            // EMS and COURIER are mutually exclusive, so exactly three items are built: EMS, FAST
            // and SIMPLE when EMS is available, otherwise FAST, SIMPLE and COURIER.
            if (isEmsAvailable) {
                add(DeliveryWayAdapter.UiData(WayType.EMSWAY, wayDeliveries.getValue(WayType.EMSWAY)))
            }
            add(DeliveryWayAdapter.UiData(WayType.FAST, wayDeliveries.getValue(WayType.FAST)))
            add(DeliveryWayAdapter.UiData(WayType.SIMPLE, wayDeliveries.getValue(WayType.SIMPLE)))
            if (!isEmsAvailable) {
                add(DeliveryWayAdapter.UiData(WayType.COURIER, wayDeliveries.getValue(WayType.COURIER)))
            }
        }.sortedBy { wayTypeOrder.indexOf(it.wayType) }

        // isValid is false when the selected way is not among the shown items. Example: COURIER is
        // selected but EMS is available, so no item matches and the result is false.
        UiData(
            items = uiItems,
            isValid = uiItems.firstOrNull { it.wayType == selectedWayType }?.deliveryState?.isAvailable == true
        )
    }.toState { it }

    /**
     * Public entry for way taps; all of its routing happens in performCreate.
     */
    val wayClickAction = Action<WayType>()

    /**
     * Fired only when the already-selected way is tapped again, and it feeds infoCommand.
     */
    private val selectedWayAction = Action<WayType>()

    /**
     * Builds the info data from the latest snapshots. The discount percent is set only when a
     * parcelDiscount exists and it applies to that way's estimation under the current payment
     * method; otherwise it is null.
     */
    val infoCommand: Command<ShipmentWayInfoScreen.Companion.ShipmentWayInfoData> = selectedWayAction.observable.toCommand { wayType ->
        val productWithEstimation = productsState.valueOrNull?.find { it.product.way == wayType }
        val paymentMethod = paymentMethodState.valueOrNull?.method
        val estimation = paymentMethod?.let { productWithEstimation?.services?.get(it) }?.deliveryEstimation

        ShipmentWayInfoScreen.Companion.ShipmentWayInfoData(
            wayType,
            c2cProfUiDataState.valueOrNull?.parcelDiscount?.toInt()
                ?.let { discount ->
                    if (
                        c2CProfService.isDiscountApplicable(
                            estimation?.oldPrice,
                            estimation?.money,
                            paymentMethod
                        )
                    ) {
                        stringProvider.getFormattedString(R.string.percent, discount)
                    } else {
                        null
                    }
                }
        )
    }

    /**
     * Shows the limit of the tapped way, formatted with the currency string, in the error dialog.
     * A null limit gives an empty price, and COURIER, which has no message, throws.
     */
    private val maxValueAction = Action<WayType>().handledBy { observable ->
        observable.subscribe { type ->
            val limit = productPm.getValueLimit(type)
            val price = limit?.formatCurrency(stringProvider.getString(R.string.currency)).orEmpty()

            val message = when (type) {
                WayType.SIMPLE -> stringProvider.getFormattedString(R.string.send_package_max_simple, price)
                WayType.FAST -> stringProvider.getFormattedString(R.string.send_package_max_fast, price)
                WayType.EMSWAY -> stringProvider.getFormattedString(R.string.send_package_max_ems, price)
                else -> error("Unsupported way type: $type")
            }

            errorDialog.show(message)
        }
    }

    /**
     * Carries the message text; the dialog returns no result.
     */
    val errorDialog = dialogControl<String, Unit>()

    override fun performCreate() {
        super.performCreate()

        // The order of checks matters: a re-tap of the selected way never reaches the limit check.
        wayClickAction.observable.untilDestroy {
            val limit = productPm.getValueLimit(it)

            when {
                // Re-accepting the same value re-emits it to selectedWayState observers, alongside
                // opening the info command.
                selectedWayState.value == it -> {
                    selectedWayAction.acceptValue(it)
                    selectedWayState.acceptValue(it)
                }
                // Checks the additional services of the current selection against the limit of the
                // tapped way; if they exceed it, the selection stays and only the dialog is shown.
                productPm.getAdditionalServices(selectedWayState.value).hasValueAbove(limit) -> {
                    maxValueAction.acceptValue(it)
                }
                else -> {
                    selectedWayState.acceptValue(it)
                }
            }
        }
        // Runs after tap handling is wired, and only once per create.
        bindStreams()
    }

    private fun bindStreams() {
        // distinctUntilChanged reports the product list only when it changes by equality, not on
        // every re-emission.
        productsState.observable
            .distinctUntilChanged()
            .untilDestroy { trackProducts(it) }

        // Taps are reported even when the switch is refused by the limit check; repeated taps on
        // the same way are reported once until a different way is tapped.
        wayClickAction.observable
            .distinctUntilChanged()
            .map { type ->
                when (type) {
                    WayType.EMSWAY -> "кнопка EMS типа отправки"
                    WayType.FAST -> "кнопка быстрого типа отправки"
                    WayType.SIMPLE -> "кнопка обычного типа отправки"
                    WayType.COURIER -> "кнопка курьерского типа отправки"
                }
            }
            .untilDestroy { trackWayTap(it) }

        // Every info opening is reported, with no de-duplication.
        infoCommand.observable
            .map { infoData ->
                when (infoData.wayType) {
                    WayType.EMSWAY -> "кнопка перехода к информации о тарифах отправки EMS типа"
                    WayType.FAST -> "кнопка перехода к информации о тарифах отправки быстрого типа"
                    WayType.SIMPLE -> "кнопка перехода к информации о тарифах отправки простого типа"
                    WayType.COURIER -> "кнопка перехода к информации о тарифах отправки курьерского типа"
                }
            }
            .untilDestroy { trackInfoTap(it) }
    }

    /**
     * A way counts as available when any product row has that way, whether or not it has services
     * or an estimation.
     */
    private fun trackProducts(products: List<ProductRowWithEstimationService>) {
        analyticsManager.reportEventWithParams(
            "Экран \"Отправка\"",
            mapOf(
                "обычная доставка" to if (products.anyMatches { it.product.way == WayType.SIMPLE }) "доступна" else "недоступна",
                "ускоренная доставка" to if (products.anyMatches { it.product.way == WayType.FAST }) "доступна" else "недоступна",
                "курьерская доставка" to if (products.anyMatches { it.product.way == WayType.COURIER }) "доступна" else "недоступна",
                "EMS доставка" to if (products.anyMatches { it.product.way == WayType.EMSWAY }) "доступна" else "недоступна"
            )
        )
    }

    /**
     * Reports a timed tap event under the screen's fixed name, with the label chosen for the
     * tapped way.
     */
    private fun trackWayTap(eventDescription: String) {
        analyticsManager.reportTimedEvent(
            "Экран \"Отправка\"",
            eventDescription,
            "тап"
        )
    }

    /**
     * Same event shape as trackWayTap, used for the info-button label.
     */
    private fun trackInfoTap(eventParams: String) {
        analyticsManager.reportTimedEvent(
            "Экран \"Отправка\"",
            eventParams,
            "тап"
        )
    }

    /**
     * price is -1.0 when no estimation exists, and both day counts are then 0.
     */
    data class DeliveryState(
        val minDays: Int,
        val maxDays: Int,
        val price: Double,
        val oldPrice: Double?,
        val isAvailable: Boolean,
        val isInitial: Boolean,
        val isShowInfoAboutReason: Boolean,
        val bonus: BonusPrice? = null,
        val productInfo: ProductRowWithEstimationService? = null,
        val c2cProfDiscountBadgeText: String?
    ) : Serializable {
        /**
         * Equal bounds show one number, as 2 and 2 give "2"; otherwise a range, as 1 and 3 give
         * "1-3".
         */
        val daysText: String
            get() = if (minDays == maxDays) {
                "$maxDays"
            } else {
                "$minDays-$maxDays"
            }
    }

    /**
     * The list the adapter renders, plus whether the current selection can be submitted.
     */
    data class UiData(
        val items: List<DeliveryWayAdapter.UiData>,
        val isValid: Boolean
    )

    companion object {
        /**
         * Used when a way has no service for the chosen payment method.
         */
        private val emptyState = DeliveryState(
            minDays = 0,
            maxDays = 0,
            price = -1.0,
            oldPrice = null,
            isAvailable = false,
            isInitial = false,
            isShowInfoAboutReason = false,
            c2cProfDiscountBadgeText = null
        )

        /**
         * Differs from emptyState only by isShowInfoAboutReason, which is set for EMS with payment
         * upon receipt.
         */
        private val infoReasonState = DeliveryState(
            minDays = 0,
            maxDays = 0,
            price = -1.0,
            oldPrice = null,
            isAvailable = false,
            isInitial = false,
            isShowInfoAboutReason = true,
            c2cProfDiscountBadgeText = null
        )
    }
}
