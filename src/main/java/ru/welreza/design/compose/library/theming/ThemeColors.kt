package ru.welreza.design.compose.library.theming

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The design system's named roles, each read from a slot of palette(). Some callers read a role as
 * a property, others call it: both forms give the same colour.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) = WelreZaDesignSystemComposeTheme(content)

@Composable
fun DesignSystemTheme(content: @Composable () -> Unit) = WelreZaDesignSystemComposeTheme(content)

/** Text styles of the design system. */
object DesignTypography {
    @Composable
    fun body(): TextStyle = ru.welreza.design.compose.library.common.body()
}

@Composable
fun typography(): DesignTypography = DesignTypography

@Composable fun defaultTextColor(): Color = palette().textColor
@Composable fun primaryTextColor(): Color = palette().textColor
@Composable fun contentPrimary(): Color = palette().textColor
@Composable fun themeTextColor(): Color = palette().textColor
@Composable fun secondaryTextColor(): Color = palette().plastique
@Composable fun disabledTextColor(): Color = palette().stone
@Composable fun disabledContentColor(): Color = palette().stone
@Composable fun disabledBackgroundColor(): Color = palette().paper
@Composable fun backgroundColor(): Color = palette().blanc
@Composable fun backgroundPrimary(): Color = palette().blanc
@Composable fun blancColor(): Color = palette().blanc
@Composable fun headerColor(): Color = palette().blanc
@Composable fun surfaceColor(): Color = palette().blanc
@Composable fun sheetContainerColor(): Color = palette().blanc
@Composable fun themeContainerColor(): Color = palette().blanc
@Composable fun screenBackgroundColor(): Color = palette().context
@Composable fun themeBackgroundColor(): Color = palette().context
@Composable fun transferBackgroundColor(): Color = palette().context
@Composable fun iconColor(): Color = palette().plastique
@Composable fun themeIconColor(): Color = palette().plastique
@Composable fun iconTintColor(): Color = palette().xenon
@Composable fun themeIconTint(): Color = palette().xenon
@Composable fun primaryColor(): Color = palette().xenon
@Composable fun progressColor(): Color = palette().xenon
@Composable fun onPrimaryColor(): Color = palette().cotton
@Composable fun secondaryColor(): Color = palette().sky
@Composable fun statusInfo(): Color = palette().sky

val primaryTextColor: Color @Composable get() = primaryTextColor()
val secondaryTextColor: Color @Composable get() = secondaryTextColor()
val disabledTextColor: Color @Composable get() = disabledTextColor()
val backgroundColor: Color @Composable get() = backgroundColor()
val backgroundPrimary: Color @Composable get() = backgroundPrimary()
val surfaceColor: Color @Composable get() = surfaceColor()
val iconColor: Color @Composable get() = iconColor()
val primaryColor: Color @Composable get() = primaryColor()
