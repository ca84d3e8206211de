/*
 * Builds the navigation directions that lead out of the confirmation screen. Each companion
 * factory wraps its arguments in a NavDirections whose actionId names a navigation-graph action.
 * The payment-card route needs no arguments, so it reuses ActionOnlyNavDirections. The two private
 * data classes keep their values and pack them into a fresh Bundle, under fixed keys, on each read
 * of arguments.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.welreza.payments.R
import ru.welreza.payments.entities.payment.Address
import ru.welreza.payments.entities.payment.PaymentCard

@StabilityInferred(parameters = 0)
public class ZagsConfirmationFragmentDirections private constructor() {
  /**
   * As a data class holding an array, equality compares the array reference, not its elements.
   */
  private data class SelectCardAction(
    private val params: Array<PaymentCard>
  ) : NavDirections {
    public override val actionId: Int = R.id.selectCardAction

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The cards go under the "params" key as a parcelable array; an empty array still writes
        // the key.
        result.putParcelableArray("params", this.params as Array<out Parcelable?>)
        return result
      }
  }

  private data class RecipientAddressFragmentAction(
    private val recipientAddress: Address?,
    private val flow: String
  ) : NavDirections {
    public override val actionId: Int = R.id.recipientAddressFragmentAction

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The class check decides how the address is stored. It is written as Parcelable when
        // Address implements it, otherwise as Serializable, and left out if it is neither; a null
        // address is still written under the key.
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
          result.putParcelable("recipientAddress", this.recipientAddress as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
          result.putSerializable("recipientAddress", this.recipientAddress as Serializable?)
        }
        // The flow is always written; for example, the view model's retry route passes "ZAGS".
        result.putString("flow", this.flow)
        return result
      }
  }

  public companion object {
    public fun paymentCardAction(): NavDirections = ActionOnlyNavDirections(R.id.to_payment_card_action)

    public fun selectCardAction(params: Array<PaymentCard>): NavDirections = SelectCardAction(params
        = params)

    public fun recipientAddressFragmentAction(recipientAddress: Address?, flow: String): NavDirections
        = RecipientAddressFragmentAction(recipientAddress,
        flow)
  }
}
