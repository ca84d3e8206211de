/*
 * Builds the navigation actions that leave the fine confirmation screen. The retry action packs
 * the recipient address and a flow tag into a Bundle. The card action carries no arguments.
 */
package ru.welreza.payments.features.auto_fines.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.welreza.payments.R
import ru.welreza.payments.entities.payment.Address

class FineConfirmationFragmentDirections private constructor() {
  companion object {
    /**
     * The flow string goes into the bundle under "flow", so the target screen can tell which
     * payment flow sent the user.
     */
    fun toRecipientAddressAction(recipientAddress: Address?, flow: String): NavDirections =
        RecipientAddressFragmentAction(recipientAddress, flow)


    /**
     * Action-only directions: the target receives an empty argument bundle.
     */
    fun toPaymentCardAction(): NavDirections =
        ActionOnlyNavDirections(R.id.to_payment_card_action)
  }

  private data class RecipientAddressFragmentAction(
    public val recipientAddress: Address?,
    public val flow: String
  ) : NavDirections {
    public override val actionId: Int = R.id.recipientAddressFragmentAction

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable; if it implements neither, the address key is left out but "flow" is still
        // written.
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
          result.putParcelable("recipientAddress", this.recipientAddress as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
          result.putSerializable("recipientAddress", this.recipientAddress as Serializable?)
        }
        result.putString("flow", this.flow)
        return result
      }
  }
}
