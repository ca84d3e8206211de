/*
 * Holds the navigation actions from the tax recipient screen: a route to the tax payer screen that
 * takes no arguments, and a private action that packs PaymentDoneParams into a Bundle.
 */
package ru.welreza.payments.features.tax.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.welreza.payments.R
import ru.welreza.payments.entities.payment.PaymentDoneParams

class TaxRecipientInfoFragmentDirections private constructor() {
  private data class ToPaymentDoneAction(
    public val params: PaymentDoneParams
  ) : NavDirections {
    public override val actionId: Int = R.id.to_payment_done_action

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The argument goes under the key "params" as a Parcelable or a Serializable, chosen at
        // runtime by which one PaymentDoneParams implements; if it is neither, the Bundle stays
        // empty.
        if (Parcelable::class.java.isAssignableFrom(PaymentDoneParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentDoneParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        }
        return result
      }
  }

  public companion object {
    public fun toTaxPayer(): NavDirections = ActionOnlyNavDirections(R.id.to_tax_payer_action)
  }
}
