/*
 * Builds a typed holder for the "params" navigation argument out of a Bundle. fromBundle checks
 * that the key is present, casts its value and rejects null, so it either returns a complete
 * object or throws.
 */
package ru.welreza.payments.features.auto_fines.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.welreza.payments.entities.auto_fines.AutoFineEditDocumentParam

data class FineEditDocumentFragmentArgs(
    val params: AutoFineEditDocumentParam
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FineEditDocumentFragmentArgs {
            // Set before reading so that a parcelled value is rebuilt with this class's loader.
            bundle.classLoader = FineEditDocumentFragmentArgs::class.java.classLoader
            val __params : AutoFineEditDocumentParam?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(AutoFineEditDocumentParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(AutoFineEditDocumentParam::class.java)) {
                    __params = bundle.get("params") as AutoFineEditDocumentParam?
                } else {
                    throw UnsupportedOperationException(AutoFineEditDocumentParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here, apart from the missing-key
                // case.
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default to fall back on, so absence is an error.
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return FineEditDocumentFragmentArgs(__params)
        }
    }
}
