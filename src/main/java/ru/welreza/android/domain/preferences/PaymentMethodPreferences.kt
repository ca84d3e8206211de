/*
 * Declares storage for the chosen payment method's id and name, both nullable, plus a clear call.
 */
package ru.welreza.android.domain.preferences

interface PaymentMethodPreferences {

    fun getPaymentMethodId(): String?

    fun getPaymentMethodName(): String?

    fun setPaymentMethodId(paymentMethodId: String?)

    fun setPaymentMethodName(paymentMethodName: String?)

    fun clearPaymentMethod()

}
