/*
 * Reads the fragment's "params" string argument from a navigation Bundle.
 */
package ru.welreza.payments.features.payment.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ViewCheckFragmentArgs(
    val params: String,
) : NavArgs {
    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewCheckFragmentArgs {
            // The class loader is set before any value is read.
            bundle.classLoader = ViewCheckFragmentArgs::class.java.classLoader
            val __params : String
            // An absent key yields an empty string, while a key mapped to null throws
            // IllegalArgumentException.
            if (bundle.containsKey("params")) {
                __params = bundle.getString("params") ?: throw IllegalArgumentException(
                    "Argument \"params\" is marked as non-null but was passed a null value.")
            } else {
                __params = ""
            }
            return ViewCheckFragmentArgs(__params)
        }
    }
}
