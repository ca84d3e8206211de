/*
 * Reads the required "params" fine type from a navigation argument bundle into a typed holder. It
 * throws instead of returning a value when the key is missing, holds null, or the declared type is
 * neither Parcelable nor Serializable.
 */
package ru.welreza.payments.features.auto_fines.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.welreza.payments.entities.auto_fines.AutoFineType

data class FineAddDocumentFragmentArgs(
  val params: AutoFineType
) : NavArgs {
  companion object {
    @Suppress("STATIC_FIELD_LEAK_WARNING", "DEPRECATION")
    @JvmStatic
    fun fromBundle(bundle: Bundle): FineAddDocumentFragmentArgs {
      // Setting the class loader lets the stored AutoFineType be unmarshalled with this module's
      // classes.
      bundle.classLoader = FineAddDocumentFragmentArgs::class.java.classLoader
      val __params : AutoFineType?
      if (bundle.containsKey("params")) {
        // The check is made on the declared class, not on the stored value, so a value of another
        // class reaches the cast and fails there with ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(AutoFineType::class.java) ||
            Serializable::class.java.isAssignableFrom(AutoFineType::class.java)) {
          __params = bundle.get("params") as AutoFineType?
        } else {
          throw UnsupportedOperationException(AutoFineType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return FineAddDocumentFragmentArgs(__params)
    }
  }
}
