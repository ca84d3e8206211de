package ru.welreza.android.domain.preferences

interface PaymentMethodPreferences {

    /**
     * Id and name are set separately, and each may be null.
     */
    val paymentMethodId: String?

    val paymentMethodName: String?

    fun setPaymentMethodId(paymentMethodId: String?)

    fun setPaymentMethodName(paymentMethodName: String?)

    fun clearPaymentMethod()

}
