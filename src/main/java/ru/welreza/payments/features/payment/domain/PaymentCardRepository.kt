/*
 * Declares storage for payment card data: a write, a direct read of the current value, and a flow
 * of card lists wrapped in Result.
 */
package ru.welreza.payments.features.payment.domain

import kotlinx.coroutines.flow.Flow
import ru.welreza.payments.entities.Result
import ru.welreza.payments.entities.payment.PaymentCardsList
import ru.welreza.payments.entities.payment.PaymentCardData

interface PaymentCardRepository {
    fun saveCardData(cardData: PaymentCardData)
    fun observeCardData(): Flow<Result<PaymentCardsList>>
    fun getCardData(): PaymentCardData
}
