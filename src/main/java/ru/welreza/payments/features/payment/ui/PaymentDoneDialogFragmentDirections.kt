/*
 * Builds the navigation direction for the payment-done action. The companion factory wraps a
 * PaymentDoneParams value in a private NavDirections, whose arguments bundle is rebuilt on each
 * read and holds the value under the key params.
 */
package ru.welreza.payments.features.payment.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ru.welreza.payments.R
import ru.welreza.payments.entities.payment.PaymentDoneParams

public class PaymentDoneDialogFragmentDirections private constructor() {
  private data class ToPaymentDoneAction(
    private val params: PaymentDoneParams
  ) : NavDirections {
    override val actionId: Int = R.id.to_payment_done_action

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as
        // Parcelable. A type implementing neither leaves the bundle empty.
        if (Parcelable::class.java.isAssignableFrom(PaymentDoneParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentDoneParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        }
        return result
      }
  }

  public companion object {
    public fun toPaymentDoneAction(params: PaymentDoneParams): NavDirections =
        ToPaymentDoneAction(params)
  }
}
