/*
 * Defines rounded-corner shapes at fixed dp radii; only some are public, and the public
 * defaultCornerShape reuses the 12 dp shape rather than creating its own.
 */
package ru.welreza.design.compose.library.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Private shapes are visible only inside this file, so one must be made public before other files
 * can use it.
 */
private val corner2Dp = RoundedCornerShape(2.dp)
private val corner4Dp = RoundedCornerShape(4.dp)
private val corner6Dp = RoundedCornerShape(6.dp)
val corner8Dp = RoundedCornerShape(8.dp)
val corner12Dp = RoundedCornerShape(12.dp)
private val corner14Dp = RoundedCornerShape(14.dp)

val corner16Dp = RoundedCornerShape(16.dp)
private val corner18Dp = RoundedCornerShape(18.dp)
val corner20Dp = RoundedCornerShape(20.dp)
val corner28Dp = RoundedCornerShape(28.dp)

/** The corners of cards such as the search field. */
val defaultCornerShape = corner12Dp
