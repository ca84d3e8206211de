/*
 * Rebuilds the fragment's navigation arguments from a Bundle, where "params" must not be null if
 * the key is present.
 */
package ru.welreza.payments.base.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SimpleWebViewFragmentArgs(
    val params: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): SimpleWebViewFragmentArgs {
            __bundle.setClassLoader(SimpleWebViewFragmentArgs::class.java.classLoader)
            val __params : String?
            if (__bundle.containsKey("params")) {
                __params = __bundle.getString("params")
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is not an error, so params becomes an empty string, while a key
                // present with a null value throws IllegalArgumentException above.
                __params = ""
            }
            return SimpleWebViewFragmentArgs(__params)
        }
    }
}
