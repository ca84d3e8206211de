/*
 * Holds the array of payment cards handed to the card selection dialog and rebuilds it from a
 * navigation Bundle.
 */
package ru.welreza.payments.features.payment.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.welreza.payments.entities.payment.PaymentCard

data class SelectCardDialogFragmentArgs(
    val params: Array<PaymentCard>,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectCardDialogFragmentArgs {
            // The class loader is set so that the Parcelable PaymentCard items can be
            // unmarshalled.
            bundle.classLoader = SelectCardDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("params")) {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            // Each element is cast with as, so a non-PaymentCard entry throws ClassCastException.
            // A null array throws IllegalArgumentException.
            val params: Array<PaymentCard> =
                bundle.getParcelableArray("params")?.map { it as PaymentCard }?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
            return SelectCardDialogFragmentArgs(params)
        }
    }
}
