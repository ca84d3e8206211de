/*
 * Card-binding contract whose state is published as BindingCardProgress values through
 * observeProgress. startBinding emits PaymentDataForBindingCard, while prepare, pause and reset
 * take no arguments and return nothing.
 */
package ru.welreza.android.domain.bindingpaymentcards

import io.reactivex.Observable
import io.reactivex.Single
import ru.welreza.entities.sendpackage.PaymentMethod

interface BindingPaymentCardManager {

    fun observeProgress(): Observable<BindingCardProgress>

    fun prepare()

    fun startBinding(): Single<PaymentDataForBindingCard>

    fun isPaymentMethodAllowed(isPayOnlineBlocked: Boolean, paymentMethod: PaymentMethod): Boolean
    fun pause()
    fun reset()
}
