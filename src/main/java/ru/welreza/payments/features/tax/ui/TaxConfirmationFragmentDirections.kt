/*
 * Builds the navigation actions that leave the tax confirmation screen: one goes back to the
 * recipient address screen carrying an address and a flow name, the other goes to payment card
 * entry with no arguments. Only the companion factories create actions, since the constructor is
 * private.
 */
package ru.welreza.payments.features.tax.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.welreza.payments.R
import ru.welreza.payments.entities.payment.Address

class TaxConfirmationFragmentDirections private constructor() {
  private data class RecipientAddressFragmentAction(
    val recipientAddress: Address?,
    val flow: String
  ) : NavDirections {
    override val actionId: Int = R.id.recipientAddressFragmentAction

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The address is stored as Parcelable when Address implements it, otherwise as
        // Serializable; if it implements neither, no recipientAddress entry is written.
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
          result.putParcelable("recipientAddress", this.recipientAddress as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
          result.putSerializable("recipientAddress", this.recipientAddress as Serializable?)
        }
        // The flow string is always written, so the receiving screen gets it even when the address
        // is null.
        result.putString("flow", this.flow)
        return result
      }
  }

  companion object {
    fun actionToRecipientAddress(recipientAddress: Address?, flow: String): NavDirections =
        RecipientAddressFragmentAction(recipientAddress, flow)

    fun actionToPaymentCard(): NavDirections =
        ActionOnlyNavDirections(R.id.to_payment_card_action)
  }
}
