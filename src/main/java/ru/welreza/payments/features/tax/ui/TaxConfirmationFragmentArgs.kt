/*
 * Holds the navigation arguments of the tax confirmation screen and rebuilds them from a Bundle;
 * the only argument is an optional recipient address stored under the key recipientAddress.
 */
package ru.welreza.payments.features.tax.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.welreza.payments.entities.payment.Address

data class TaxConfirmationFragmentArgs(
  val recipientAddress: Address? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TaxConfirmationFragmentArgs {
      // The class loader is set first so the address can be restored from the bundle with this
      // app's classes.
      bundle.classLoader = TaxConfirmationFragmentArgs::class.java.classLoader
      val __recipientAddress : Address?
      if (bundle.containsKey("recipientAddress")) {
        if (Parcelable::class.java.isAssignableFrom(Address::class.java) ||
            Serializable::class.java.isAssignableFrom(Address::class.java)) {
          __recipientAddress = bundle.get("recipientAddress") as Address?
        } else {
          // Reached only when Address implements neither Parcelable nor Serializable.
          throw UnsupportedOperationException(Address::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is not an error: the address simply defaults to null.
        __recipientAddress = null
      }
      return TaxConfirmationFragmentArgs(__recipientAddress)
    }
  }
}
