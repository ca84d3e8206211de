/*
 * Builds the navigation actions that leave the fine search screen, packing each argument into a
 * Bundle under the "params" key. ToFinesAction is the only action reachable from the companion
 * factory. Each getter checks at runtime whether the argument type is Parcelable or Serializable
 * and stores it that way. If the type is neither, the Bundle comes back empty.
 */
package ru.welreza.payments.features.auto_fines.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.welreza.payments.R
import ru.welreza.payments.entities.charges.ChargesData
import ru.welreza.payments.entities.payment.PaymentDoneParams

internal class FineSearchFragmentDirections private constructor() {
  private data class ToFinesAction(
    public val params: ChargesData?,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_fines_action

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This check uses the class, not the instance, so a null params value still takes the
        // Parcelable branch and is stored as null.
        if (Parcelable::class.java.isAssignableFrom(ChargesData::class.java)) {
          result.putParcelable("params", this.params)
        } else if (Serializable::class.java.isAssignableFrom(ChargesData::class.java)) {
          result.putSerializable("params", this.params as Serializable?)
        }
        return result
      }
  }

  private data class ToPaymentDoneAction(
    public val params: PaymentDoneParams,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_payment_done_action

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentDoneParams::class.java)) {
          // The cast is needed because the type is only known to be Parcelable at runtime, not to
          // the compiler.
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentDoneParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        }
        return result
      }
  }

  public companion object {
    /**
     * When params is omitted, the destination receives a null "params" entry rather than no entry.
     */
    public fun actionToFines(params: ChargesData? = null): NavDirections = ToFinesAction(params)
  }
}
