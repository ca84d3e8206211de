/*
 * Navigation actions from fine settings: one argument-free action leading to the fine documents
 * destination.
 */
package ru.welreza.payments.features.auto_fines.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.welreza.payments.R

class FineSettingsFragmentDirections private constructor() {
  companion object {
    fun toFineDocuments(): NavDirections = ActionOnlyNavDirections(R.id.to_fine_documents_action)
  }
}
