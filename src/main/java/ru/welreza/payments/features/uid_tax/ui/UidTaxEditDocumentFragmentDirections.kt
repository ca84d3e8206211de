/*
 * Declares an empty set of navigation actions for the edit screen that cannot be instantiated.
 */
package ru.welreza.payments.features.uid_tax.ui

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
public class UidTaxEditDocumentFragmentDirections private constructor() {
  public companion object {
  }
}
