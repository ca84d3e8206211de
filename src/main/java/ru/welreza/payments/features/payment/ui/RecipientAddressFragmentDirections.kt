/*
 * Builds the navigation action from RecipientAddressFragment to the confirmation screen and packs
 * the optional Address into a Bundle under "recipientAddress".
 */
package ru.welreza.payments.features.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.welreza.payments.R
import ru.welreza.payments.entities.payment.Address

class RecipientAddressFragmentDirections private constructor() {
  private data class ToConfirmationActionFromAddress(
    val recipientAddress: Address?
  ) : NavDirections {
    override val actionId: Int = R.id.to_confirmation_action_from_address

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable; if Address were neither, the key would be left
        // out and the reading side would get null.
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
          result.putParcelable("recipientAddress", this.recipientAddress as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
          result.putSerializable("recipientAddress", this.recipientAddress as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * Exposes the private data class only as NavDirections, so callers must go through this
     * factory.
     */
    fun toConfirmationActionFromAddress(recipientAddress: Address?): NavDirections =
        ToConfirmationActionFromAddress(recipientAddress)
  }
}
