/*
 * Holds the text, optional subtitle, enabled, loading and tint flags, and optional end icon.
 */
package ru.welreza.design.compose.library.view.button

internal data class ExtendedButtonPayload(
    val text: String,
    val subtitle: String?,
    val enabled: Boolean,
    val loading: Boolean,
    val endIcon: IconPayload?,
    val tint: Boolean,
)
