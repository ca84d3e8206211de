/*
 * Rebuilds the tax payment done screen's navigation argument from a Bundle and gives it value
 * equality. fromBundle reads the "params" entry, falls back to PaymentDoneParams.NONE when the key
 * is absent, and wraps the result in this class.
 */
package ru.welreza.payments.features.tax.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.welreza.payments.entities.payment.PaymentDoneParams

class TaxPaymentDoneFragmentArgs(
    val params: PaymentDoneParams
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TaxPaymentDoneFragmentArgs {
            // The class loader is set before any read so that a Parcelable stored under "params"
            // can be unmarshalled into this module's class.
            bundle.classLoader = TaxPaymentDoneFragmentArgs::class.java.classLoader
            val params : PaymentDoneParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentDoneParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentDoneParams::class.java)) {
                    // A key that is present but holds null is rejected, while an absent key yields
                    // NONE.
                    params = bundle.get("params") as PaymentDoneParams?
                    if (params == null) {
                        throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PaymentDoneParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                params = PaymentDoneParams.NONE
            }
            return TaxPaymentDoneFragmentArgs(params)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TaxPaymentDoneFragmentArgs

        // Equality and the hash depend only on params, so two args with equal params are
        // interchangeable.
        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        var result = params.hashCode()
        return result
    }

    override fun toString(): String = "TaxPaymentDoneFragmentArgs(params=$params)"
}
