/*
 * Navigation arguments for RecipientAddressFragment, rebuilt from a Bundle by fromBundle.
 * recipientAddress is optional, and flow falls back to an empty string when its key is absent.
 */
package ru.welreza.payments.features.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.welreza.payments.entities.payment.Address

data class RecipientAddressFragmentArgs(
  val recipientAddress: Address?,
  val flow: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RecipientAddressFragmentArgs {
      // Sets the class loader so that an Address stored in the bundle can be unmarshalled.
      bundle.setClassLoader(RecipientAddressFragmentArgs::class.java.classLoader)
      val __recipientAddress : Address?
      if (bundle.containsKey("recipientAddress")) {
        // Address is a fixed type, so this check gives the same result on every call.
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
      val __flow : String
      if (bundle.containsKey("flow")) {
        // A key that is present but holds null is rejected, while a missing key gets the empty
        // default; an empty bundle gives (null, "").
        __flow = bundle.getString("flow") ?: throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
      } else {
        __flow = ""
      }
      return RecipientAddressFragmentArgs(__recipientAddress, __flow)
    }
  }
}
