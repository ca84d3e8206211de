/*
 * Builds named text styles as composables so the default colour can come from the current theme.
 * Each style fixes its own font size, weight and letter spacing; callers change only colour and
 * line height. For example, body() gives 16 sp text on 20 sp lines.
 */
package ru.welreza.design.compose.library.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import ru.welreza.design.compose.library.theming.defaultTextColor

// The second parameter of each style sets the line height.

@Composable
fun body(
    color: Color = defaultTextColor(),
    fontSize: TextUnit = 20.sp
): TextStyle = TextStyle(
    color = color,
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    letterSpacing = 0.24.sp,
    lineHeight = fontSize
)

/**
 * The 14 sp glyph size stays fixed; passing fontSize changes only the 16 sp default line spacing.
 */
@Composable
fun caption(
    color: Color = defaultTextColor(),
    fontSize: TextUnit = 16.sp
): TextStyle = TextStyle(
    color = color,
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    letterSpacing = 0.24.sp,
    lineHeight = fontSize
)

/**
 * 12 sp text on 14 sp lines by default, with the same weight and tracking as caption.
 */
@Composable
fun footnoteSecondary(
    color: Color = defaultTextColor(),
    fontSize: TextUnit = 14.sp
): TextStyle = TextStyle(
    color = color,
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    letterSpacing = 0.24.sp,
    lineHeight = fontSize
)

/**
 * The default line height equals the 14 sp font size, so lines get no extra leading, unlike every
 * other style here.
 */
@Composable
fun label(
    color: Color = defaultTextColor(),
    fontSize: TextUnit = 14.sp
): TextStyle = TextStyle(
    color = color,
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    letterSpacing = 0.24.sp,
    lineHeight = fontSize
)

/**
 * Smallest style: 10 sp text on 12 sp lines.
 */
@Composable
fun overline(
    color: Color = defaultTextColor(),
    fontSize: TextUnit = 12.sp
): TextStyle = TextStyle(
    color = color,
    fontSize = 10.sp,
    fontWeight = FontWeight.Normal,
    letterSpacing = 0.24.sp,
    lineHeight = fontSize
)

/**
 * Medium weight with wide 1 sp letter spacing; 12 sp text on 14 sp lines.
 */
@Composable
fun subheadOvertable(
    color: Color = defaultTextColor(),
    fontSize: TextUnit= 14.sp
): TextStyle = TextStyle(
    color = color,
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    letterSpacing = 1.sp,
    lineHeight = fontSize
)

/**
 * Medium-weight counterpart of body: the same 16 sp text on 20 sp lines.
 */
@Composable
fun subheadPointer(
    color: Color = defaultTextColor(),
    fontSize: TextUnit= 20.sp
): TextStyle = TextStyle(
    color = color,
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    letterSpacing = 0.24.sp,
    lineHeight = fontSize
)

/**
 * Medium-weight counterpart of caption: 14 sp text on 16 sp lines.
 */
@Composable
fun subheadSetter(
    color: Color = defaultTextColor(),
    fontSize: TextUnit = 16.sp
): TextStyle = TextStyle(
    color = color,
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    letterSpacing = 0.24.sp,
    lineHeight = fontSize
)

/**
 * Same size and 1 sp tracking as subheadOvertable, but normal weight.
 */
@Composable
fun superscript(
    color: Color = defaultTextColor(),
    fontSize: TextUnit = 14.sp
): TextStyle = TextStyle(
    color = color,
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    letterSpacing = 1.sp,
    lineHeight = fontSize
)

/**
 * Largest style, 20 sp text on 24 sp lines, with tighter 0.16 sp tracking than the 0.24 sp most
 * styles use.
 */
@Composable
fun title2Primary(
    color: Color = defaultTextColor(),
    fontSize: TextUnit = 24.sp
): TextStyle = TextStyle(
    color = color,
    fontSize = 20.sp,
    fontWeight = FontWeight.Medium,
    letterSpacing = 0.16.sp,
    lineHeight = fontSize
)
