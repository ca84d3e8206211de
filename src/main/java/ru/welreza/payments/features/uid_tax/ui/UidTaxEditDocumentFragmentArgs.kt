/*
 * Rebuilds the edit screen's navigation arguments from a Bundle holding one "params" string. A
 * missing key falls back to an empty string, while a key that is present but null is rejected.
 */
package ru.welreza.payments.features.uid_tax.ui

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
public data class UidTaxEditDocumentFragmentArgs(
  public val params: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): UidTaxEditDocumentFragmentArgs {
      bundle.classLoader = UidTaxEditDocumentFragmentArgs::class.java.classLoader
      val __params : String?
      if (bundle.containsKey("params")) {
        __params = bundle.getString("params")
        // With the key present, null here means either a stored null or a value that is not a
        // String, and both are refused.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        __params = ""
      }
      return UidTaxEditDocumentFragmentArgs(__params)
    }
  }
}
