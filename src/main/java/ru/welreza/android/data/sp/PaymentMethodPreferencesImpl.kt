/*
 * Stores the chosen payment method's id and name in the payment_method SharedPreferences file. It
 * reads and writes them through stringPreference delegates on the SharedPreferencesHolder
 * preferences instance. clearPaymentMethod empties the whole file, so both values are reset
 * together.
 */
package ru.welreza.android.data.sp

import android.content.Context
import android.content.SharedPreferences
import ru.welreza.android.domain.preferences.PaymentMethodPreferences
import ru.welreza.android.utils.sharedprefs.SharedPreferencesHolder
import ru.welreza.android.utils.sharedprefs.stringPreference

/**
 * Implementation of [PaymentMethodPreferences] interface using [SharedPreferences].
 */
class PaymentMethodPreferencesImpl(
    private val context: Context
) : PaymentMethodPreferences, SharedPreferencesHolder {
    /**
     * The file is looked up once, at construction.
     */
    override val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private var lastPickedSBPBankPackageName: String? by stringPreference()
    private var bindingPaymentCardOrderId: String? by stringPreference()

    override fun setPaymentMethodId(paymentMethodId: String?) {
        // The id goes into the property named lastPickedSBPBankPackageName.
        lastPickedSBPBankPackageName = paymentMethodId
    }

    override fun getPaymentMethodId(): String? {
        return lastPickedSBPBankPackageName
    }

    override fun setPaymentMethodName(paymentMethodName: String?) {
        // The name goes into the property named bindingPaymentCardOrderId.
        bindingPaymentCardOrderId = paymentMethodName
    }

    override fun getPaymentMethodName(): String? {
        return bindingPaymentCardOrderId
    }

    override fun clearPaymentMethod() {
        // Clears every key in the file, not only the two shown here.
        preferences.edit().clear().apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "payment_method"
    }
}
