/*
 * Holds the optional ChargesData argument for the fines screen and rebuilds it from a Bundle under
 * the key "params".
 */
package ru.welreza.payments.features.auto_fines.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.welreza.payments.entities.charges.ChargesData

@StabilityInferred(parameters = 0)
data class FinesFragmentArgs @JvmOverloads constructor(
  val params: ChargesData? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FinesFragmentArgs {
      // The class loader is set before reading so the bundle can unmarshal ChargesData.
      bundle.classLoader = FinesFragmentArgs::class.java.classLoader
      val __params : ChargesData?
      if (bundle.containsKey("params")) {
        // This type check does not depend on the bundle, so a ChargesData that is neither
        // Parcelable nor Serializable would make any bundle holding "params" throw.
        if (Parcelable::class.java.isAssignableFrom(ChargesData::class.java) ||
            Serializable::class.java.isAssignableFrom(ChargesData::class.java)) {
          __params = bundle.get("params") as ChargesData?
        } else {
          throw UnsupportedOperationException(ChargesData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gives null, the same as the constructor default.
        __params = null
      }
      return FinesFragmentArgs(__params)
    }
  }
}
