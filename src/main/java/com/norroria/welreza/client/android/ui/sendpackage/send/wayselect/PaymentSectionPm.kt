/*
 * Keeps the payment choice of the send screen as one FullPaymentMethod. The method and the card
 * start from SendParcelRepository and are held in two states. Their combination emits only once a
 * method exists, and it keeps the card only for PAYONLINE. A reset action, subscribed in
 * performCreate, clears the repository fields and all three states. createPaymentSection builds
 * the model and attaches it to a parent presentation model.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.repository.SendParcelRepository
import ru.welreza.entities.sendpackage.CreditCard
import ru.welreza.entities.sendpackage.PaymentMethod
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

class PaymentSectionPm(private val sendParcelRepository: SendParcelRepository) : SugaredPresentationModel() {

    /**
     * Both states read the repository once, at construction. Later writes to the repository do not
     * reach them.
     */
    private val methodState = PresentationModel.State(java.util.Optional.ofNullable(sendParcelRepository.paymentMethod))
    private val cardState = PresentationModel.State(java.util.Optional.ofNullable(sendParcelRepository.creditCard))
    val resetAction = PresentationModel.Action<Unit>()
    /**
     * Emits on every change of either state. Pairs with an empty method are dropped, so nothing is
     * published until a method is known.
     */
    val fullPaymentMethodState = Observable.combineLatest(methodState.observable, cardState.observable, this::toMethodCardPair)
            .filter(this::isMethodPresent)
            .toState { toFullPaymentMethod(it) }

    private fun reset(it: Unit) {
        sendParcelRepository.paymentMethod = null
        sendParcelRepository.creditCard = null
        methodState.reset()
        cardState.reset()
        fullPaymentMethodState.reset()
    }

    //предикат срабатывает при каждом изменении любого из элементов
    private fun toMethodCardPair(method: java.util.Optional<PaymentMethod>, card: java.util.Optional<CreditCard>) = method to card

    private fun isMethodPresent(pair: Pair<java.util.Optional<PaymentMethod>, java.util.Optional<CreditCard>>)
            = pair.first.isPresent

    //даже если картой не оплачиваем, но что-то сохранилось - надо это очистить
    private fun toFullPaymentMethod(pair: Pair<java.util.Optional<PaymentMethod>, java.util.Optional<CreditCard>>) = with(pair) {
        // Example: FORMLESS with a saved card gives FullPaymentMethod(FORMLESS, true, null, null),
        // while PAYONLINE with card C keeps C.
        FullPaymentMethod(
                first.get(),
                true,
                second.takeIf { first.get() == PaymentMethod.PAYONLINE }?.getOrNull(),
                null)
    }

    override fun performCreate() {
        super.performCreate()
        // From here until the model is destroyed, each reset action calls reset.
        resetAction.observable.untilDestroy(this::reset)
    }
}

fun PresentationModel.createPaymentSection(sendParcelRepository: SendParcelRepository): PaymentSectionPm {
    val paymentSectionPm = PaymentSectionPm(sendParcelRepository)
    paymentSectionPm.attachToParent(this)
    return paymentSectionPm
}
