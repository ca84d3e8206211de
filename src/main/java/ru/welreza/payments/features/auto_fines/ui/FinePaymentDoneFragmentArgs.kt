/*
 * Reads the payment-done screen's navigation argument from a Bundle, under the key "params".
 */
package ru.welreza.payments.features.auto_fines.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.welreza.payments.entities.payment.PaymentDoneParams

data class FinePaymentDoneFragmentArgs(
    val params: PaymentDoneParams
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FinePaymentDoneFragmentArgs {
            // The class loader is set so the stored object can be unmarshalled as
            // PaymentDoneParams.
            bundle.classLoader = FinePaymentDoneFragmentArgs::class.java.classLoader
            val __params : PaymentDoneParams?
            if (bundle.containsKey("params")) {
                // Rejects, at read time, a params type that can't be put in a Bundle.
                if (Parcelable::class.java.isAssignableFrom(PaymentDoneParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentDoneParams::class.java)) {
                    __params = bundle.get("params") as PaymentDoneParams?
                } else {
                    throw UnsupportedOperationException(PaymentDoneParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is an error, unlike a missing key.
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is not an error and falls back to PaymentDoneParams.NONE.
                __params = PaymentDoneParams.NONE
            }
            return FinePaymentDoneFragmentArgs(__params)
        }
    }
}
