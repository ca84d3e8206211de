/*
 * Builds navigation directions out of the fine menu. Three of them are bare actions, and the
 * detail action carries an optional Charge in its arguments under the key "params".
 */
package ru.welreza.payments.features.auto_fines.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.welreza.payments.R
import ru.welreza.payments.entities.charges.Charge

class FineMenuFragmentDirections private constructor() {
  public companion object {
    /**
     * With no charge given, the detail action still puts a null value under "params".
     */
    public fun toFineDetail(charge: Charge? = null): NavDirections = FineDetailFragmentAction(charge)

    public fun toFineSearch(): NavDirections = ActionOnlyNavDirections(R.id.fineSearchFragmentAction)

    public fun toFineUinSearch(): NavDirections = ActionOnlyNavDirections(R.id.fineUinSearchFragmentAction)

    public fun toScan(): NavDirections = ActionOnlyNavDirections(R.id.scanFragmentAction)
  }

  private data class FineDetailFragmentAction(
    private val params: Charge?,
  ) : NavDirections {
    public override val actionId: Int = R.id.fineDetailFragmentAction

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The bundle method is chosen by checking Charge's class at runtime, with Parcelable
        // tested before Serializable. If Charge were neither, the bundle would come back empty.
        if (Parcelable::class.java.isAssignableFrom(Charge::class.java)) {
          result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Charge::class.java)) {
          result.putSerializable("params", this.params as Serializable?)
        }
        return result
      }
  }
}
