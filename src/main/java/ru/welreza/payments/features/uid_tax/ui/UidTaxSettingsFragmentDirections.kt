/*
 * Provides the argument-free navigation action that settings uses to open the documents screen.
 */
package ru.welreza.payments.features.uid_tax.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.welreza.payments.R

/**
 * ActionOnlyNavDirections holds only the action id, with no arguments.
 */
class UidTaxSettingsFragmentDirections{companion object{fun actionToUidTaxDocuments():NavDirections=ActionOnlyNavDirections(R.id.uidTaxDocumentsFragmentAction)}}
