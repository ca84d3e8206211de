/*
 * Describes a footer: optional icon, text, and a horizontal arrangement that defaults to Start.
 */
package ru.welreza.design.compose.library.view.inputs.v1

import androidx.compose.foundation.layout.Arrangement

data class Footer(
    val icon: Int?,
    val text: String,
    val arrangement: Arrangement.Horizontal = Arrangement.Start,
)
