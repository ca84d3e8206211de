/*
 * Holds the single navigation argument of the payment-done screen and rebuilds it from a Bundle. A
 * missing key gives the NONE default, and a key that is present but holds null is rejected.
 */
package ru.welreza.payments.features.uid_tax.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ru.welreza.payments.entities.payment.PaymentDoneParams

@StabilityInferred(parameters = 0)
data class UidTaxPaymentDoneFragmentArgs(
    public val params: PaymentDoneParams,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): UidTaxPaymentDoneFragmentArgs {
            // The Bundle's class loader must be set so that unparcelling can resolve the
            // PaymentDoneParams class.
            bundle.classLoader = UidTaxPaymentDoneFragmentArgs::class.java.classLoader
            val __params : PaymentDoneParams?
            if (bundle.containsKey("params")) {
                // Only Parcelable or Serializable types can be read back with bundle.get; any
                // other type fails here.
                if (Parcelable::class.java.isAssignableFrom(PaymentDoneParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentDoneParams::class.java)) {
                    __params = bundle.get("params") as PaymentDoneParams?
                    if (__params == null) {
                        throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PaymentDoneParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent argument falls back to PaymentDoneParams.NONE instead of throwing.
                __params = PaymentDoneParams.NONE
            }
            return UidTaxPaymentDoneFragmentArgs(__params)
        }
    }
}
