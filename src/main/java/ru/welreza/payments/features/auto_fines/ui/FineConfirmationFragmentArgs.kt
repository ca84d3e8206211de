/*
 * Holds the navigation argument for the fine confirmation screen and rebuilds it from a Bundle; a
 * missing argument defaults to a null recipient address.
 */
package ru.welreza.payments.features.auto_fines.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.welreza.payments.entities.payment.Address

@Suppress("ANNOTATION_USE_SITE_TARGET_LOCATION_ERROR")
data class FineConfirmationFragmentArgs(
  public val recipientAddress: Address? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FineConfirmationFragmentArgs {
      // Unparcelling Address needs the app's class loader, so it is set before any value is read.
      bundle.classLoader = FineConfirmationFragmentArgs::class.java.classLoader
      val __recipientAddress : Address?
      if (bundle.containsKey("recipientAddress")) {
        // Address must be storable in a Bundle; if it is not, reading fails loudly with the
        // exception below instead of returning a wrong value.
        if (Parcelable::class.java.isAssignableFrom(Address::class.java) ||
            Serializable::class.java.isAssignableFrom(Address::class.java)) {
          __recipientAddress = bundle.get("recipientAddress") as Address?
        } else {
          throw UnsupportedOperationException(Address::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __recipientAddress = null
      }
      return FineConfirmationFragmentArgs(__recipientAddress)
    }
  }
}
