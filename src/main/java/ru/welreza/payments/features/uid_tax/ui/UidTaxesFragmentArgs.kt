/*
 * Rebuilds this screen's arguments from a Bundle: a missing "params" key gives null params, while
 * a present key is read back as ChargesData.
 */
package ru.welreza.payments.features.uid_tax.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.welreza.payments.entities.charges.ChargesData

data class UidTaxesFragmentArgs(
  val params: ChargesData? = null
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UidTaxesFragmentArgs {
      // The class loader is set before any get so that ChargesData can be unmarshalled from the
      // bundle.
      bundle.classLoader = UidTaxesFragmentArgs::class.java.classLoader
      val __params : ChargesData? = if (bundle.containsKey("params")) {
        // If ChargesData is neither Parcelable nor Serializable, a present key throws
        // UnsupportedOperationException instead of returning args.
        if (Parcelable::class.java.isAssignableFrom(ChargesData::class.java) ||
            Serializable::class.java.isAssignableFrom(ChargesData::class.java)) {
          bundle.get("params") as ChargesData?
        } else {
          throw UnsupportedOperationException(ChargesData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        null
      }
      return UidTaxesFragmentArgs(__params)
    }
  }
}
