/*
 * Navigation directions exposing one factory, toAdviceAction. Its result targets
 * R.id.to_advice_action and supplies a fresh Bundle with the caller's string stored under "params"
 * each time arguments is read.
 */
package ru.welreza.payments

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections

public class GosposhlinaNavGraphDirections private constructor() {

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
