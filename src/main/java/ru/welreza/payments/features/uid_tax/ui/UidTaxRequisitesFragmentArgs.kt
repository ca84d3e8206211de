/*
 * Rebuilds this screen's navigation argument from a Bundle. It needs a non-null Charge under the
 * "params" key and throws an exception when the key is missing or holds null.
 */
package ru.welreza.payments.features.uid_tax.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.welreza.payments.entities.charges.Charge

data class UidTaxRequisitesFragmentArgs(
  val params: Charge
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UidTaxRequisitesFragmentArgs {
      // The class loader is set before reading so that the parcelled Charge can be restored with
      // this app's classes.
      bundle.classLoader = UidTaxRequisitesFragmentArgs::class.java.classLoader
      val __params : Charge?
      if (bundle.containsKey("params")) {
        // This check looks at the Charge class, not the stored value. The value is then cast, so a
        // value of another type under "params" fails with a ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(Charge::class.java) || Serializable::class.java.isAssignableFrom(Charge::class.java)) {
          __params = bundle.get("params") as Charge?
        } else {
          throw UnsupportedOperationException(Charge::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is reported separately from a missing key.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not " +
            "have an android:defaultValue")
      }
      return UidTaxRequisitesFragmentArgs(__params)
    }
  }
}
