/*
 * Wraps the reference of a created payment in a BaseResponse, with equality and hashing on that
 * reference alone.
 */
package ru.welreza.payments.entities.payment

import ru.welreza.payments.entities.BaseResponse

class CreatePaymentResponse protected constructor() : BaseResponse(null, null, null) {
    // уникальный идентификатор созданного платежа
    lateinit var paymentReference: String
        private set


    /**
     * hashCode and toString read the lateinit paymentReference, as does equals for two distinct
     * instances, so it must be assigned first or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreatePaymentResponse

        if (paymentReference != other.paymentReference) return false

        return true
    }

    override fun hashCode(): Int {
        return paymentReference.hashCode()
    }

    override fun toString(): String {
        return "CreatePaymentResponse(paymentReference=$paymentReference)"
    }
}
