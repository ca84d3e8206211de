/*
 * Turns parcel info, user info and a settings fetch into states that decide whether a shipment
 * offer section and a payment-upon-receipt offer are shown, plus a checkbox and two link actions.
 * Each input stream is held as a state, and the visibility states read those cached values once
 * every input they need has emitted. Taps on either link become a fixed URL, sent as one throttled
 * open-URL command. Checkbox and link taps are also reported to analytics, wired up in
 * performCreate.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.recipientselect

import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import me.soldavio.rxpm.widget.checkControl
import ru.welreza.android.domain.model.ns.PepStatus
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.sendpackage.WayType

class OfferSectionPm(
    sendParcelInfoObservable: Observable<SendParcelInfo>,
    userInfoObservable: Observable<UserInfo>,
    private val analyticsManager: AnalyticsManager,
    private val analyticsLocation: String,
    settingsRepository: SettingsRepository,
) : SugaredPresentationModel() {

    val termsLinkAction = Action<Unit>()
    val payOfferLinkAction = Action<Unit>()
    /**
     * The offer checkbox starts checked.
     */
    val checkControl = checkControl(true)

    /**
     * One settings state feeds both the shipment-offer flag and the payment-upon-receipt offer, so
     * settings are fetched once for both.
     */
    private val settingsState = settingsRepository.fetchSettings().toObservable().toState { it }

    private val isShipmentOfferEnabled = settingsState.observable.toState { it.isShipmentOfferEnabled }

    private val parcelInfo = sendParcelInfoObservable.toState { it }
    private val userInfo = userInfoObservable.toState { it }


    // Emits only once both the parcel info and the settings flag have values
    val offerVisibleState = Observable.merge(parcelInfo.observable, isShipmentOfferEnabled.observable).filter {
        parcelInfo.hasValue() && isShipmentOfferEnabled.hasValue()
    }.toState {
        // The merged item itself is ignored, and the result is rebuilt from the cached states. For
        // example, way FAST with the flag true gives true, while any way other than SIMPLE, FAST
        // or EMSWAY gives false whatever the flag.
        when (parcelInfo.value.productInfo.product.way) {
            WayType.SIMPLE,
            WayType.FAST,
            WayType.EMSWAY -> isShipmentOfferEnabled.value
            else -> false
        }
    }

    val offerHiddenState = Observable.merge(
        parcelInfo.observable,
        isShipmentOfferEnabled.observable,
        userInfo.observable
    ).filter {
        parcelInfo.hasValue() && isShipmentOfferEnabled.hasValue() && userInfo.hasValue()
    }.toState {
        // The first matching branch wins. FORMLESS or PAYMENT_UPON_RECEIPT payment, a non-ACTIVE
        // PEP status or the EMSWAY way each give false, and only then does the flag decide. For
        // example, another payment method with ACTIVE status and way SIMPLE gives the flag's
        // value.
        when {
            parcelInfo.value.selectedPaymentMethod == PaymentMethod.FORMLESS -> false
            parcelInfo.value.selectedPaymentMethod == PaymentMethod.PAYMENT_UPON_RECEIPT -> false
            userInfo.value.pepStatus != PepStatus.ACTIVE -> false
            parcelInfo.value.productInfo.product.way == WayType.EMSWAY -> false
            else -> isShipmentOfferEnabled.value
        }
    }

    /**
     * combineLatest waits until both sources have emitted once, then pairs the latest values again
     * on each new emission.
     */
    val paymentUponReceiptOfferState = Observable.combineLatest(
        settingsState.observable,
        parcelInfo.observable,
    ) { settings, parcelInfo -> Pair(settings, parcelInfo) }.toState {
        // True only when payment upon receipt is selected and settings enable its offer.
        it.second.selectedPaymentMethod == PaymentMethod.PAYMENT_UPON_RECEIPT && it.first.isPaymentUponReceiptOfferEnabled
    }

    /**
     * Both link streams are merged before throttleUi, so the throttle covers taps on the two links
     * together.
     */
    val openUrlCommand = Observable.merge(
        termsLinkAction
            .observable
            .map { "https://www.delivery-service.example/company/oferta?mobileview=true&utm_source=mobileapp" },
        payOfferLinkAction
            .observable
            .map { "https://www.delivery-service.example/support/oferta?mobileview=true&utm_source=mobileapp" }
    ).throttleUi().toCommand()

    /**
     * Each subscription is bound by untilDestroy, so reporting stops when this model is destroyed.
     */
    private fun reportClicks() {
        checkControl.checkedChanges.observable.throttleUi().untilDestroy {
            analyticsManager.reportTimedEvent(analyticsLocation, "Чекбокс оферты", "тап")
        }

        termsLinkAction.observable.throttleUi().untilDestroy {
            analyticsManager.reportTimedEvent(analyticsLocation, "ссылка \"условиями оферты\"", "тап")
        }

        payOfferLinkAction.observable.throttleUi().untilDestroy {
            analyticsManager.reportTimedEvent(
                analyticsLocation,
                "ссылка \"оферта оплаты получателем при вручении\"",
                "тап"
            )
        }
    }

    override fun performCreate() {
        super.performCreate()
        reportClicks()
    }
}
