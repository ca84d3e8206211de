/*
 * Static resource look-ups through ContextCompat, callable from Java through @JvmStatic, plus
 * Context extension functions that route back through the object. Colours resolve against the
 * given context, so a themed or night-mode context can give a different value for the same id.
 */
package ru.welreza.android.utils.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Resource look-ups through ContextCompat, for Java callers and for the View extensions.
 */
object ContextExtensions {

    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getColorCompat(context: Context, @ColorRes id: Int): Int = getColor(context, id)

    @JvmStatic
    fun getColorStateList(context: Context, @ColorRes id: Int): ColorStateList? =
        ContextCompat.getColorStateList(context, id)

    @JvmStatic
    fun colors(context: Context, @ColorRes id: Int): ColorStateList? = getColorStateList(context, id)

    /** The drawable, with its bounds set to a square of [size] when one is given. */
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int, @Px size: Int?): Drawable? =
        ContextCompat.getDrawable(context, id)?.apply { if (size != null) setBounds(0, 0, size, size) }

    /**
     * mutate() gives this drawable its own state, so the tint does not reach other drawables
     * loaded from the same resource. tint is a colour resource id, resolved through getColor.
     */
    @JvmStatic
    fun getTintedDrawable(context: Context, @DrawableRes id: Int, @ColorRes tint: Int): Drawable? =
        ContextCompat.getDrawable(context, id)?.mutate()?.also {
            DrawableCompat.setTint(it, getColor(context, tint))
        }

    /**
     * The infix and binds tighter than ==, so this reads (uiMode and UI_MODE_NIGHT_MASK) ==
     * UI_MODE_NIGHT_YES.
     */
    @JvmStatic
    fun isNightModeEnabled(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES

    /** True when the system navigation is gestural (navigation_mode 2) rather than buttons. */
    @JvmStatic
    fun isSystemGestureEnabled(context: Context): Boolean =
        android.provider.Settings.Secure.getInt(context.contentResolver, "navigation_mode", 0) == 2
}

fun Context.getColorStateListCompat(@ColorRes id: Int): ColorStateList? =
    ContextExtensions.getColorStateList(this, id)

fun Context.isDarkMode(): Boolean = ContextExtensions.isNightModeEnabled(this)

/**
 * Only packages with a launch intent count. From Android 11 on, the result also depends on the
 * app's package visibility declarations.
 */
fun Context.isPackageInstalled(packageName: String): Boolean =
    packageManager.getLaunchIntentForPackage(packageName) != null
