/*
 * Describes one snackbar. A resId of 0 makes showSnackbar use text instead.
 */
package ru.welreza.payments.tools

import androidx.annotation.StringRes
import ru.welreza.mobileapp.widget.Snackbar

internal data class SnackbarParams(
    @StringRes val resId: Int = 0,
    val text: String = "",
    val style: Snackbar.Style = Snackbar.Style.DEFAULT
)
