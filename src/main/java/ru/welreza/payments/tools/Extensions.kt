/*
 * Shows a snackbar from SnackbarParams, using the string resource when resId is non-zero and the
 * text otherwise. Also parses strings to numbers, falling back to a default for invalid input such
 * as "abc".
 */
package ru.welreza.payments.tools

import android.view.View
import ru.welreza.mobileapp.widget.Snackbar

internal fun View.showSnackbar(params: SnackbarParams) {
    if (params.resId != 0) {
        Snackbar.makeWithResource(
            view = this,
            messageRes = params.resId,
            style = params.style
        ).show()
    } else {
        Snackbar.makeWithText(
            view = this,
            message = params.text,
            style = params.style
        ).show()
    }
}

fun String.parseFloatOrDefault(defaultValue: Float): Float {
    return toFloatOrNull() ?: defaultValue
}

internal fun String.parseIntOrDefault(defaultValue: Int): Int {
    return toIntOrNull() ?: defaultValue
}
