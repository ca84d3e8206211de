/*
 * Builds the navigation directions out of the fines screen. toFineAction carries an optional
 * Charge under "params", and the other three actions carry only a destination id with an empty
 * argument set.
 */
package ru.welreza.payments.features.auto_fines.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.welreza.payments.R
import ru.welreza.payments.entities.charges.Charge

@StabilityInferred(parameters = 0)
public class FinesFragmentDirections private constructor() {
  /**
   * Private, so callers get it only through toFineAction; as a data class it compares equal when
   * params are equal.
   */
  private data class ToFineAction(
    public val params: Charge? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.to_fine_action

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a Charge that implements both interfaces is stored as
        // Parcelable, and a null params still writes the key with a null value.
        if (Parcelable::class.java.isAssignableFrom(Charge::class.java)) {
          result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Charge::class.java)) {
          // If Charge matches neither interface, the bundle stays empty and "params" is absent.
          result.putSerializable("params", this.params as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun toFineAction(params: Charge? = null): NavDirections = ToFineAction(params)

    public fun toFineDocumentsAction(): NavDirections =
        ActionOnlyNavDirections(R.id.to_fine_documents_action)

    public fun toFineAddDocumentDialogAction(): NavDirections =
        ActionOnlyNavDirections(R.id.to_fine_add_document_dialog_action)

    public fun toFineSettingsAction(): NavDirections =
        ActionOnlyNavDirections(R.id.to_fine_settings_action)
  }
}
