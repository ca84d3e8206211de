/*
 * Builds this screen's navigation arguments from a Bundle. fromBundle reads the "params" entry and
 * rejects an explicit null with IllegalArgumentException. When the key is absent, it falls back to
 * PaymentDoneParams.NONE.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.welreza.payments.entities.payment.PaymentDoneParams

data class ZagsPaymentDoneFragmentArgs(
    val params: PaymentDoneParams
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZagsPaymentDoneFragmentArgs {
            // The class loader is set before any read so that Parcelable or Serializable values of
            // app classes can be restored from the bundle.
            bundle.classLoader = ZagsPaymentDoneFragmentArgs::class.java.classLoader
            val params : PaymentDoneParams?
            if (bundle.containsKey("params")) {
                // The type check runs only when the key exists. If the type is neither Parcelable
                // nor Serializable, the call fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PaymentDoneParams::class.java)
                    || Serializable::class.java.isAssignableFrom(PaymentDoneParams::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    params =
                        bundle.get("params") as PaymentDoneParams?
                    if (params == null) {
                        throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PaymentDoneParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is not an error here: the argument defaults to NONE.
                params = PaymentDoneParams.NONE
            }
            return ZagsPaymentDoneFragmentArgs(params)
        }
    }
}
