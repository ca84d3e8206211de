/*
 * Supplies the navigation actions that leave the taxes screen. Three of them are plain action ids
 * with no arguments, while the tax-detail action carries a Charge in its bundle under the "params"
 * key.
 */
package ru.welreza.payments.features.uid_tax.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.welreza.payments.R
import ru.welreza.payments.entities.charges.Charge

/**
 * The private constructor leaves the companion factories as the only way to use this class.
 */
class UidTaxesFragmentDirections private constructor() {
  private data class UidTaxDetailFragmentAction(
    val params: Charge?
  ) : NavDirections {
    override val actionId: Int = R.id.uidTaxDetailFragmentAction

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a Charge implementing both interfaces is stored as
        // Parcelable; if it implements neither, the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(Charge::class.java)) {
          result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Charge::class.java)) {
          result.putSerializable("params", this.params as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionAddDocument(): NavDirections = ActionOnlyNavDirections(R.id.uidTaxAddDocumentFragmentAction)

    /**
     * A null charge is accepted and is written as a null value under "params".
     */
    fun actionTaxDetail(charge: Charge?): NavDirections = UidTaxDetailFragmentAction(charge)

    fun actionDocuments(): NavDirections = ActionOnlyNavDirections(R.id.uidTaxDocumentsFragmentAction)

    fun actionSettings(): NavDirections = ActionOnlyNavDirections(R.id.uidTaxSettingsFragmentAction)
  }
}
