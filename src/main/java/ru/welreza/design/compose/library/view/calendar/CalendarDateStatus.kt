/*
 * Maps each display state of a calendar date to its colours and to a flag for whether it is
 * active. CalendarDate passes isEnabled to its click modifier and animates the four colours
 * returned here. The colour functions are composable, so they can only be called during
 * composition.
 */
package ru.welreza.design.compose.library.view.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.welreza.design.compose.library.theming.accent
import ru.welreza.design.compose.library.theming.surface
import ru.welreza.design.compose.library.theming.surfaceCurrentEnabled
import ru.welreza.design.compose.library.theming.surfaceEnabled
import ru.welreza.design.compose.library.theming.textDisabled
import ru.welreza.design.compose.library.theming.textPrimary

/**
 * isEnabled is false only for UNAVAILABLE and CURRENT and true for the other three states.
 */
enum class CalendarDateStatus(val isEnabled: Boolean) {
    UNAVAILABLE(false),
    CURRENT(false),
    AVAILABLE_ENABLED(true),
    CURRENT_ENABLED(true),
    SELECTED(true);

    @Composable
    fun backgroundColor(): Color {
        return when (this) {
            UNAVAILABLE -> surface()
            CURRENT -> surface()
            AVAILABLE_ENABLED -> surfaceEnabled()
            CURRENT_ENABLED -> surfaceCurrentEnabled()
            SELECTED -> accent()
        }
    }

    @Composable
    fun borderColor(): Color {
        return when (this) {
            // UNAVAILABLE, CURRENT_ENABLED and SELECTED reuse their background colour, so their
            // border blends into the fill. Only CURRENT and AVAILABLE_ENABLED get a distinct
            // outline, drawn at 20% alpha.
            UNAVAILABLE -> this.backgroundColor()
            CURRENT -> textDisabled().copy(alpha =  0.2f)
            AVAILABLE_ENABLED -> accent().copy(alpha =  0.2f)
            CURRENT_ENABLED -> this.backgroundColor()
            SELECTED -> this.backgroundColor()
        }
    }


    @Composable
    fun bottomTextColor(): Color {
        return when (this) {
            UNAVAILABLE -> textDisabled()
            CURRENT -> textDisabled()
            AVAILABLE_ENABLED -> textPrimary()
            CURRENT_ENABLED -> textPrimary()
            SELECTED -> accent()
        }
    }

    @Composable
    fun dayTextColor(): Color {
        return when (this) {
            UNAVAILABLE -> textDisabled()
            CURRENT -> textDisabled()
            AVAILABLE_ENABLED -> textPrimary()
            CURRENT_ENABLED -> textPrimary()
            // SELECTED draws the number in the surface colour on an accent fill, while its label
            // below the square takes the accent colour.
            SELECTED -> surface()
        }
    }
}
