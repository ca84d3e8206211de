/*
 * Reads the detail screen's optional "params" Charge out of a Bundle into a NavArgs data holder.
 * An absent key yields params = null rather than an error.
 */
package ru.welreza.payments.features.uid_tax.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.welreza.payments.entities.charges.Charge

data class UidTaxDetailFragmentArgs(
    val params: Charge?
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UidTaxDetailFragmentArgs {
            bundle.setClassLoader(UidTaxDetailFragmentArgs::class.java.classLoader)
            val tmpParams : Charge?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(Charge::class.java) ||
                    Serializable::class.java.isAssignableFrom(Charge::class.java)
                ) {
                    // The cast of the untyped bundle value throws ClassCastException if the key
                    // holds something other than a Charge, while a stored null passes through.
                    tmpParams = bundle.get("params") as Charge?
                } else {
                    throw UnsupportedOperationException("${Charge::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                tmpParams = null
            }
            return UidTaxDetailFragmentArgs(
                params = tmpParams,
            )
        }
    }
}
