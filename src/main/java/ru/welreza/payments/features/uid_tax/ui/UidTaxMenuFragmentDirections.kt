/*
 * Lists the navigation actions available from the menu screen. Three of them carry no arguments,
 * and the detail action may carry an optional Charge. That Charge goes into the argument bundle
 * under "params", written as Parcelable or Serializable depending on which interface the Charge
 * class implements.
 */
package ru.welreza.payments.features.uid_tax.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.welreza.payments.R
import ru.welreza.payments.entities.charges.Charge

@StabilityInferred(parameters = 0)
public class UidTaxMenuFragmentDirections private constructor() {
  public companion object {
    public fun toUidTaxDetail(params: Charge? = null): NavDirections =
        UidTaxDetailFragmentAction(params)

    public fun toUidTaxUinSearch(): NavDirections =
        ActionOnlyNavDirections(R.id.uidTaxUinSearchFragmentAction)

    public fun toUidTaxSearch(): NavDirections =
        ActionOnlyNavDirections(R.id.uidTaxSearchFragmentAction)

    public fun toScanFragment(): NavDirections = ActionOnlyNavDirections(R.id.scanFragmentAction)
  }

  private data class UidTaxDetailFragmentAction(
    val params: Charge?,
  ) : NavDirections {
    public override val actionId: Int = R.id.uidTaxDetailFragmentAction

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both is parceled. If Charge
        // implements neither, the bundle is returned empty.
        if (Parcelable::class.java.isAssignableFrom(Charge::class.java)) {
          result.putParcelable("params", params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Charge::class.java)) {
          result.putSerializable("params", params as Serializable?)
        }
        return result
      }
  }
}
