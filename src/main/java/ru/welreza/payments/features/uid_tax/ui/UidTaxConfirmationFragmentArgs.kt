/*
 * Rebuilds the confirmation screen's arguments from a Bundle. fromBundle reads the optional
 * "recipientAddress" entry and wraps it in an immutable NavArgs holder, and gives null when the
 * key is absent.
 */
package ru.welreza.payments.features.uid_tax.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.welreza.payments.entities.payment.Address

data class UidTaxConfirmationFragmentArgs(
    val recipientAddress: Address?
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UidTaxConfirmationFragmentArgs {
            // The class loader is set first so the bundle can unmarshal the app's Address type
            // when the entry is read below.
            bundle.setClassLoader(UidTaxConfirmationFragmentArgs::class.java.classLoader)
            val tmpRecipientAddress : Address?
            if (bundle.containsKey("recipientAddress")) {
                // If the key is present but Address is neither Parcelable nor Serializable, the
                // call throws UnsupportedOperationException instead of returning null.
                if (Parcelable::class.java.isAssignableFrom(Address::class.java) ||
                    Serializable::class.java.isAssignableFrom(Address::class.java)
                ) {
                    tmpRecipientAddress = bundle.get("recipientAddress") as Address?
                } else {
                    throw UnsupportedOperationException("${Address::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                tmpRecipientAddress = null
            }
            return UidTaxConfirmationFragmentArgs(
                recipientAddress = tmpRecipientAddress,
            )
        }
    }
}
