/*
 * Holds one ChipFilter preview case: title, selected flag and optional icon ids.
 */
package ru.welreza.design.compose.library.view.chip

internal data class ChipPayload(
    val text: String,
    val enabled: Boolean,
    val startIcon: Int?,
    val endIcon: Int?
)
