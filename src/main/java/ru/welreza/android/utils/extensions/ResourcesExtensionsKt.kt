/*
 * Color and drawable lookups through ResourcesCompat with no theme supplied.
 */
package ru.welreza.android.utils.extensions

import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

@ColorInt
fun Resources.getColorCompat(@ColorRes colorId: Int): Int {
    // With a null theme the color resolves as the resources define it, without theme attributes.
    return ResourcesCompat.getColor(this, colorId, null)
}

/**
 * Nullable like ResourcesCompat.getDrawable; a null theme is passed, as for colors.
 */
fun Resources.getDrawableCompat(@DrawableRes id: Int): Drawable? {
    return ResourcesCompat.getDrawable(this, id, null)
}
