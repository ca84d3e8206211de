/*
 * Describes the single navigation action `to_advice_action` as a `NavDirections` value that
 * carries one string argument, `params`. Callers get it from `toAdviceAction`, and the navigation
 * component reads `actionId` and `arguments` from the object it returns.
 */
package ru.welreza.payments

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

@StabilityInferred(parameters = 0)
public class UidTaxNavGraphDirections private constructor() {
  private class ToAdviceAction(
    private val params: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_advice_action

    /**
     * A new `Bundle` is built on every read, so changes to one returned bundle never reach the
     * action or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("params", this.params)
        return result
      }

    /**
     * Two actions are equal exactly when their `params` strings are equal, which matches
     * `hashCode` using only `params`.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToAdviceAction) return false
      if (this.params != other.params) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = params.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ToAdviceAction(params=$params)"
    }
  }

  public companion object {
    public fun toAdviceAction(params: String): NavDirections = ToAdviceAction(params)
  }
}
