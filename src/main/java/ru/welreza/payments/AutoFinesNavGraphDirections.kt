/*
 * Navigation directions whose only public entry builds an action to R.id.to_advice_action. Its
 * arguments bundle holds the given string under the key "params" and is rebuilt on every read.
 */
package ru.welreza.payments

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections

public class AutoFinesNavGraphDirections private constructor() {

  private data class ToAdviceAction(
    private val params: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_advice_action

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("params", this.params)
        return result
      }
  }

  public companion object {
    public fun toAdviceAction(params: String): NavDirections = ToAdviceAction(params)
  }
}
