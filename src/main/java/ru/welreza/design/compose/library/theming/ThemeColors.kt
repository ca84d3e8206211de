/*
 * Maps the design system's role names onto slots of palette() and offers its one theme,
 * WelreZaDesignSystemComposeTheme, under several names. Every role is a @Composable function or a
 * property with a @Composable getter, so it can be read only during composition, and it reads its
 * slot on each call with nothing kept here. Many roles share one slot, so changing a slot in
 * palette() moves all of them together. xenon alone backs primaryColor, accent, cursorColor,
 * rippleColor and many more.
 */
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

/**
 * Same theme as AppTheme, with the content lambda passed straight through.
 */
@Composable
fun DesignSystemTheme(content: @Composable () -> Unit) = WelreZaDesignSystemComposeTheme(content)

/** Text styles of the design system. */
object DesignTypography {
    @Composable
    fun body(): TextStyle = ru.welreza.design.compose.library.common.body()
}

@Composable
fun typography(): DesignTypography = DesignTypography

/**
 * The four text roles here share textColor, as do roles below such as titleTextColor and
 * foregroundColor.
 */
@Composable fun defaultTextColor(): Color = palette().textColor
@Composable fun primaryTextColor(): Color = palette().textColor
@Composable fun contentPrimary(): Color = palette().textColor
@Composable fun themeTextColor(): Color = palette().textColor
/**
 * Secondary text reads plastique, the same slot as iconColor, subtitleTextColor and
 * captionTextColor.
 */
@Composable fun secondaryTextColor(): Color = palette().plastique
/**
 * Disabled text and content read stone and disabled backgrounds read paper, here and in
 * disabledForeground and disabledBackground below.
 */
@Composable fun disabledTextColor(): Color = palette().stone
@Composable fun disabledContentColor(): Color = palette().stone
@Composable fun disabledBackgroundColor(): Color = palette().paper
/**
 * These surfaces read blanc, while the screen backgrounds below read context, so the two can
 * differ.
 */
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
/**
 * Content on the primary colour reads cotton, the slot also used by switchThumbColor,
 * counterTextColor and checkboxCheckmarkColor.
 */
@Composable fun onPrimaryColor(): Color = palette().cotton
@Composable fun secondaryColor(): Color = palette().sky
@Composable fun statusInfo(): Color = palette().sky

/**
 * Each getter calls the function of the same name, so a role read as a property or as a call
 * cannot drift apart.
 */
val primaryTextColor: Color @Composable get() = primaryTextColor()
val secondaryTextColor: Color @Composable get() = secondaryTextColor()
val disabledTextColor: Color @Composable get() = disabledTextColor()
val backgroundColor: Color @Composable get() = backgroundColor()
val disabledBackgroundColor: Color @Composable get() = disabledBackgroundColor()
/**
 * The call resolves to defaultIconColor() declared further down, which reads plastique.
 */
val defaultIconColor: Color @Composable get() = defaultIconColor()
val backgroundPrimary: Color @Composable get() = backgroundPrimary()
val surfaceColor: Color @Composable get() = surfaceColor()
val iconColor: Color @Composable get() = iconColor()
val primaryColor: Color @Composable get() = primaryColor()

// Roles the design library's components read, each from a slot of palette().
@Composable fun accentColor(): Color = palette().xenon
/**
 * Text on an accent reads cotton, while the accent itself reads xenon.
 */
@Composable fun accentTextColor(): Color = palette().cotton
@Composable fun accentContentColor(): Color = palette().cotton
@Composable fun accent(): Color = palette().xenon
@Composable fun titleAccentColor(): Color = palette().xenon
@Composable fun subtitleAccentColor(): Color = palette().sky
@Composable fun annotationColor(): Color = palette().plastique
/**
 * The only role that reads carbon.
 */
@Composable fun themeColorNeutral(): Color = palette().carbon
@Composable fun themeColorPrimary(): Color = palette().xenon
/**
 * Every destructive and error role reads cabernet, including errorBackgroundColor and
 * counterBackgroundColor.
 */
@Composable fun themeColorDestructive(): Color = palette().cabernet
@Composable fun themeColorSecondary(): Color = palette().sky
@Composable fun leadingIconColor(): Color = palette().plastique
@Composable fun alternateLeadingIconColor(): Color = palette().xenon
/**
 * Both divider roles read the divider slot. The active and destructive dividers switch to xenon
 * and cabernet.
 */
@Composable fun dividerColor(): Color = palette().divider
@Composable fun dividerCellColor(): Color = palette().divider
@Composable fun activeDividerColor(): Color = palette().xenon
@Composable fun destructiveDividerColor(): Color = palette().cabernet
@Composable fun blancThemeColor(): Color = palette().blanc
@Composable fun defaultThemeColor(): Color = palette().xenon
/**
 * dufroid is shared with surfaceEnabled and defaultBannerBackgroundColor.
 */
@Composable fun opacityThemeColor(): Color = palette().dufroid
@Composable fun destructiveThemeColor(): Color = palette().cabernet
@Composable fun skyThemeColor(): Color = palette().sky
@Composable fun cabernetThemeColor(): Color = palette().cabernet
@Composable fun surface(): Color = palette().blanc
/**
 * Enabled and current-enabled surfaces read different slots, dufroid and fantome, while plain
 * surface reads blanc.
 */
@Composable fun surfaceEnabled(): Color = palette().dufroid
@Composable fun surfaceCurrentEnabled(): Color = palette().fantome
@Composable fun mutedColor(): Color = palette().steel
@Composable fun errorColor(): Color = palette().cabernet
@Composable fun disabledForeground(): Color = palette().stone
@Composable fun disabledBackground(): Color = palette().paper
@Composable fun defaultIconColor(): Color = palette().plastique
@Composable fun defaultContentColor(): Color = palette().textColor
@Composable fun xenonColor(): Color = palette().xenon
@Composable fun unselectedItemColor(): Color = palette().stone
@Composable fun unselectedControlColor(): Color = palette().steel
@Composable fun unselectedColor(): Color = palette().stone
@Composable fun unfocusedColor(): Color = palette().steel
@Composable fun titleTextColor(): Color = palette().textColor
@Composable fun themeTitleColor(): Color = palette().textColor
@Composable fun themeForegroundColor(): Color = palette().xenon
@Composable fun textPrimaryColor(): Color = palette().textColor
@Composable fun textPrimary(): Color = palette().textColor
@Composable fun textHintColor(): Color = palette().stone
@Composable fun textDisabled(): Color = palette().stone
@Composable fun switchThumbColor(): Color = palette().cotton
@Composable fun switchCheckedTrackColor(): Color = palette().xenon
/**
 * successBackgroundColor and forestBannerBackgroundColor share jardin.
 */
@Composable fun successBackgroundColor(): Color = palette().jardin
@Composable fun subtitleTextColor(): Color = palette().plastique
@Composable fun skyColor(): Color = palette().sky
@Composable fun selectedItemColor(): Color = palette().xenon
@Composable fun selectedControlColor(): Color = palette().xenon
/**
 * Reads stone, the same slot as the hint and placeholder roles.
 */
@Composable fun rpmssColorTertiary(): Color = palette().stone
@Composable fun rpmssColorQuaternary(): Color = palette().steel
@Composable fun rpmssColorOnPrimary(): Color = palette().cotton
@Composable fun rippleColor(): Color = palette().xenon
@Composable fun placeholderColor(): Color = palette().stone
@Composable fun onFlamingoColor(): Color = palette().cabernet
@Composable fun navigationContentColor(): Color = palette().textColor
@Composable fun navigationBackgroundColor(): Color = palette().blanc
@Composable fun inactiveColor(): Color = palette().stone
@Composable fun hintColor(): Color = palette().stone
@Composable fun forestBannerForegroundColor(): Color = palette().cotton
@Composable fun forestBannerBackgroundColor(): Color = palette().jardin
@Composable fun foregroundColor(): Color = palette().textColor
@Composable fun focusedColor(): Color = palette().xenon
/**
 * The only role that reads flamingo. onFlamingoColor reads cabernet.
 */
@Composable fun flamingoColor(): Color = palette().flamingo
@Composable fun fantomeColor(): Color = palette().fantome
@Composable fun errorBackgroundColor(): Color = palette().cabernet
@Composable fun defaultContainerColor(): Color = palette().paper
@Composable fun defaultBorderColor(): Color = palette().steel
@Composable fun defaultBannerForegroundColor(): Color = palette().textColor
@Composable fun defaultBannerBackgroundColor(): Color = palette().dufroid
/**
 * The only role that reads asphalt, unlike backgroundColor, which reads blanc.
 */
@Composable fun defaultBackgroundColor(): Color = palette().asphalt
@Composable fun defaultActionColor(): Color = palette().sky
@Composable fun cursorColor(): Color = palette().xenon
@Composable fun counterTextColor(): Color = palette().cotton
@Composable fun counterBackgroundColor(): Color = palette().cabernet
@Composable fun cottonColor(): Color = palette().cotton
/**
 * The only role that reads citron.
 */
@Composable fun citronColor(): Color = palette().citron
@Composable fun checkboxCheckmarkColor(): Color = palette().cotton
@Composable fun captionTextColor(): Color = palette().plastique
@Composable fun buttonTextColor(): Color = palette().xenon
/**
 * These properties read their slots directly instead of going through a function.
 */
val elementTetriary: Color @Composable get() = palette().steel
val elementSecondary: Color @Composable get() = palette().stone
val graphicsBlackSec: Color @Composable get() = palette().plastique
val UiTextSecondary: Color @Composable get() = palette().plastique
val RtextPrimary: Color @Composable get() = palette().textColor
val textActionPrimary: Color @Composable get() = palette().xenon
val Dbase0: Color @Composable get() = palette().blanc

// The design system's theme under the names its previews and screens use.
@Composable fun Theme(content: @Composable () -> Unit) = WelreZaDesignSystemComposeTheme(content)
/**
 * Like AppTheme, each of these names wraps content in WelreZaDesignSystemComposeTheme and adds
 * nothing.
 */
@Composable fun theme(content: @Composable () -> Unit) = WelreZaDesignSystemComposeTheme(content)
@Composable fun ThemeProvider(content: @Composable () -> Unit) = WelreZaDesignSystemComposeTheme(content)
@Composable fun RPDesignTheme(content: @Composable () -> Unit) = WelreZaDesignSystemComposeTheme(content)
@Composable fun RPDesign(content: @Composable () -> Unit) = WelreZaDesignSystemComposeTheme(content)
@Composable fun PostDesignAppTheme(content: @Composable () -> Unit) = WelreZaDesignSystemComposeTheme(content)
@Composable fun CellTheme(content: @Composable () -> Unit) = WelreZaDesignSystemComposeTheme(content)

/**
 * Returns a Color, not a TextStyle: the same textColor slot as defaultTextColor.
 */
@Composable fun baseTextStyle(): Color = palette().textColor
