/*
 * Provides a single argument-less navigation action to R.id.to_main_fragment_action through a
 * companion factory.
 */
package ru.welreza.payments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class MainNavGraphDirections private constructor() {
  public companion object {
    public fun toMainFragmentAction(): NavDirections =
        ActionOnlyNavDirections(R.id.to_main_fragment_action)
  }
}
