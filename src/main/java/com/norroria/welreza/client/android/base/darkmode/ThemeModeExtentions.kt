/*
 * Maps the domain ThemeMode to its display string and to AppCompat's global night mode, and
 * exposes whether dark mode is supported.
 */
package com.norroria.welreza.client.android.base.darkmode

import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import com.norroria.welreza.client.android.R
import ru.welreza.android.domain.model.darkmode.ThemeMode
import ru.welreza.android.utils.AppUtils

@get:AnyThread
@get:StringRes
val ThemeMode.titleRes
    get() = when (this) {
        ThemeMode.SYSTEM -> R.string.design_color_theme_system
        ThemeMode.LIGHT -> R.string.design_color_theme_light
        ThemeMode.DARK -> R.string.design_color_theme_dark
    }

@MainThread
fun ThemeMode.apply() {
    // SYSTEM, LIGHT and DARK map to follow-system, no and yes. Any other value is printed and
    // thrown as IllegalArgumentException before anything is changed.
    val mode = when (this) {
        ThemeMode.SYSTEM -> androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        ThemeMode.LIGHT -> androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
        ThemeMode.DARK -> androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
        else -> {
            val error = IllegalArgumentException("Unsupported theme mode: $this")
            error.printStackTrace()
            throw error
        }
    }
    // Sets the process-wide default that AppCompat applies to its activities, which is why this
    // must run on the main thread.
    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(mode)
}

val isDarkModeSupported: Boolean
    get() = AppUtils.isDarkModeSupported()
