package ru.welreza.payments.base.domain

import ru.welreza.payments.entities.PaymentStartParams

/**
 * Holds the parameters a payment starts with; a null sets them back to their defaults.
 */
interface PaymentStartParamsRepository {
    fun getData(): PaymentStartParams

    fun setData(data: PaymentStartParams?)
}
