/*
 * Builds the navigation action that opens the fine document form for a chosen AutoFineType. The
 * companion factory wraps the type in a private action, and that action's bundle carries the type
 * under the key params.
 */
package ru.welreza.payments.features.auto_fines.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.welreza.payments.R
import ru.welreza.payments.entities.auto_fines.AutoFineType

class FineAddDocumentDialogFragmentDirections private constructor() {
  companion object {
    fun toFineAddDocument(params: AutoFineType): NavDirections = ToFineAddDocumentAction(params)
  }

  private data class ToFineAddDocumentAction(
    private val params: AutoFineType,
  ) : NavDirections {
    override val actionId: Int = R.id.to_fine_add_document_action

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The bundle is rebuilt on every read, and Parcelable is checked before Serializable. A
        // type that is neither throws here, when the arguments are read, not when the action is
        // created.
        if (Parcelable::class.java.isAssignableFrom(AutoFineType::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoFineType::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(AutoFineType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
