/*
 * Shared colours: an unspecified default and opaque pure white.
 */
package ru.welreza.design.compose.library.common

import androidx.compose.ui.graphics.Color

val defaultColor = Color.Unspecified

val PureWhite = Color(0xFFFFFFFF)
