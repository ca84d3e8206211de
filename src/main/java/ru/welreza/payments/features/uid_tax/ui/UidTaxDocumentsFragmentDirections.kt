/*
 * Builds the navigation targets used by the documents list. Adding a document uses an action with
 * no arguments. Editing a document carries the selected value as a string argument.
 */
package ru.welreza.payments.features.uid_tax.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.welreza.payments.R

internal class UidTaxDocumentsFragmentDirections private constructor() {
    companion object {
        fun actionAddDocument(): NavDirections =
            ActionOnlyNavDirections(R.id.uidTaxAddDocumentFragmentAction)

        fun actionEditDocument(params: String): NavDirections =
            UidTaxEditDocumentFragmentAction(params)
    }

    private data class UidTaxEditDocumentFragmentAction(
        val params: String
    ) : NavDirections {
        override val actionId: Int = R.id.uidTaxEditDocumentFragmentAction

        override val arguments: Bundle
            get() = Bundle().apply {
                // This key must match the one UidTaxEditDocumentFragment reads before calling
                // init.
                putString("params", params)
            }
    }
}
