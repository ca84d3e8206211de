/*
 * Builds the navigation actions that leave the fine documents screen. One action carries no
 * arguments and opens the add-document dialog. The other packs an AutoFineEditDocumentParam into a
 * Bundle for the edit-document destination. The companion functions are the only way to obtain
 * these actions, since the class constructor is private.
 */
package ru.welreza.payments.features.auto_fines.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

import ru.welreza.payments.R
import ru.welreza.payments.entities.auto_fines.AutoFineEditDocumentParam

@Suppress("unused")
public class FineDocumentsFragmentDirections private constructor() {
    private data class ToFineEditDocumentAction(
        val params: AutoFineEditDocumentParam,
    ) : NavDirections {
        public override val actionId: Int = R.id.to_fine_edit_document_action

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Parcelable check comes first, so a param type that implements both
                // interfaces is stored as a Parcelable under the "params" key, and the destination
                // must read it back under that same key.
                if (Parcelable::class.java.isAssignableFrom(AutoFineEditDocumentParam::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AutoFineEditDocumentParam::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(AutoFineEditDocumentParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public fun toFineAddDocumentDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.to_fine_add_document_dialog_action)

        public
                fun toFineEditDocument(params: AutoFineEditDocumentParam): NavDirections =
            FineDocumentsFragmentDirections.ToFineEditDocumentAction(params)
    }
}
