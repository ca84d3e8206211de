/*
 * Builds the navigation action from the auth dialog to the confirmation destination. It carries an
 * optional recipient address in the argument bundle under the key recipientAddress.
 */
package ru.welreza.payments.features.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.welreza.payments.R
import ru.welreza.payments.entities.payment.Address

class AuthDialogFragmentDirections {
  private data class ToConfirmationAction(
    private val recipientAddress: Address? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_confirmation_action

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the Address class, not on the value. A null address is still
        // written under the key as a null Parcelable or Serializable. If Address is neither, the
        // bundle stays empty.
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
     * The null default lets AuthDialogViewModel navigate without an address.
     */
    fun toConfirmationAction(recipientAddress: Address? = null): NavDirections =
        ToConfirmationAction(recipientAddress)
  }
}
