package ru.welreza.payments.base.domain

import ru.welreza.payments.entities.PaymentStartParams

/**
 * Holds the parameters a payment starts with; data may be null.
 */
interface PaymentStartParamsRepository {
    var data: PaymentStartParams?
}
