/*
 * Builds the navigation action from the search screen to the taxes screen, packing optional
 * charges data into the argument bundle under the key "params".
 */
package ru.welreza.payments.features.uid_tax.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.welreza.payments.R
import ru.welreza.payments.entities.charges.ChargesData

class UidTaxSearchFragmentDirections private constructor() {
  private data class UidTaxesFragmentAction(
    val params: ChargesData?
  ) : NavDirections {
    override val actionId: Int = R.id.uidTaxesFragmentAction

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type check is on the ChargesData class, not the value; if it is neither Parcelable
        // nor Serializable, the bundle stays empty, and a null value is still stored under the
        // key.
        if (Parcelable::class.java.isAssignableFrom(ChargesData::class.java)) {
          result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChargesData::class.java)) {
          result.putSerializable("params", this.params as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * With no argument, the action carries a null value, which the onResume redirect relies on.
     */
    public fun actionToUidTaxes(params: ChargesData? = null): NavDirections =
        UidTaxesFragmentAction(params)
  }
}
