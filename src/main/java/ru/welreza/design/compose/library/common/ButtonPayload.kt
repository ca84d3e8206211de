/*
 * Pairs a string resource id for a button label with its click action.
 */
package ru.welreza.design.compose.library.common

import androidx.annotation.StringRes

data class ButtonPayload(
    @StringRes val textRes: Int,
    val callback: () -> Unit,
)
