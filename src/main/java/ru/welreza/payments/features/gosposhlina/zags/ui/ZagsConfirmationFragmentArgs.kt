/*
 * Carries the optional recipient address passed to the ZAGS confirmation screen, read back from a
 * navigation Bundle.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.welreza.payments.entities.payment.Address

data class ZagsConfirmationFragmentArgs(
    val recipientAddress: Address?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZagsConfirmationFragmentArgs {
            // The class loader is set before reading so that a Parcelable Address in the bundle
            // can be unmarshalled.
            bundle.setClassLoader(ZagsConfirmationFragmentArgs::class.java.classLoader)
            return when {
                bundle.containsKey("recipientAddress") -> {
                    // A Bundle can hold Address only if it is Parcelable or Serializable;
                    // otherwise reading fails with UnsupportedOperationException.
                    if (!Parcelable::class.java.isAssignableFrom(Address::class.java) &&
                        !Serializable::class.java.isAssignableFrom(Address::class.java)
                    ) {
                        throw UnsupportedOperationException(Address::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // A key that is present but holds null still yields a null address, the same
                    // as a missing key.
                    ZagsConfirmationFragmentArgs(
                        @Suppress("DEPRECATION") bundle.get("recipientAddress") as Address?
                    )
                }
                else -> ZagsConfirmationFragmentArgs(recipientAddress = null)
            }
        }
    }
}
