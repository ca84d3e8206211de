/*
 * Turns agreement taps into navigation: each tapped delivery type is throttled, its agreement URL
 * is loaded, and the result drives either the URL command or the delivery-type command.
 */
package com.norroria.welreza.client.android.ui.tracking.details

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import ru.welreza.android.domain.delivery.AgreementsService
import ru.welreza.core.rx.throttleFirst
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ti.DeliveryType

class AgreementSectionPm(
    private val agreementsService: AgreementsService
) : ScreenPresentationModel() {

    val deliveryTypeCommand = Command<DeliveryType>()
    val urlCommand = Command<String>()

    val agreementAction = mapAction(Action<DeliveryType>()) { bindAgreementAction(it) }

    // An empty agreement URL falls back to the delivery type command
    private fun bindAgreementAction(observable: Observable<DeliveryType>): Disposable =
        observable.throttleFirst()
            .flatMapMaybe<Pair<DeliveryType, String>> { type ->
                loadAgreementUrl(type).toMaybe().onErrorComplete()
            }
            .subscribe { (type, url) ->
                when {
                    url.isNotEmpty() -> executeCommand(urlCommand, url)
                    else -> executeCommand(deliveryTypeCommand, type)
                }
            }

    /**
     * Pairs the URL with its type so the subscriber can still fall back to the type.
     */
    private fun loadAgreementUrl(deliveryType: DeliveryType) =
        agreementsService.loadAgreement(deliveryType)
            .map { url ->
                deliveryType to url
            }
}
