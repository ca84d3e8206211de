/*
 * Holds the optional Charge passed to the fine detail screen and rebuilds it from a Bundle; if the
 * "params" key is missing, the charge is null.
 */
package ru.welreza.payments.features.auto_fines.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.welreza.payments.entities.charges.Charge

@Suppress("ANNOTATION_USE_SITE_TARGET_LOCATION_ERROR")
data class FineDetailFragmentArgs(
  public val params: Charge? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FineDetailFragmentArgs {
      // The app's class loader must be set before reading, or the Charge class cannot be
      // unparcelled.
      bundle.classLoader = FineDetailFragmentArgs::class.java.classLoader
      val __params : Charge?
      if (bundle.containsKey("params")) {
        // Charge must support Bundle storage; otherwise fromBundle throws instead of returning
        // arguments.
        if (Parcelable::class.java.isAssignableFrom(Charge::class.java) ||
            Serializable::class.java.isAssignableFrom(Charge::class.java)) {
          __params = bundle.get("params") as Charge?
        } else {
          throw UnsupportedOperationException(Charge::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __params = null
      }
      return FineDetailFragmentArgs(__params)
    }
  }
}
