/*
 * Tints a drawable by color state list and blend mode, or clears the tint when either is null.
 */
package ru.welreza.mobileapp.utils

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

fun Drawable.applyColorFilter(list: ColorStateList?, mode: PorterDuff.Mode?) {
    colorFilter = if (list == null || mode == null) {
        null
    } else {
        // Falls back to 0, transparent, when no entry matches the state.
        val color = list.getColorForState(state, 0)
        PorterDuffColorFilter(color, mode)
    }
    invalidateSelf()
}
