/*
 * Inflates a layout into this ViewGroup, with an optional theme override.
 */
package ru.welreza.android.utils.extensions

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes

fun ViewGroup.inflate(
    @LayoutRes layoutRes: Int,
    @StyleRes themeResId: Int? = null,
    attachToRoot: Boolean = false
): View {
    var layoutInflater = LayoutInflater.from(context)
    // When a theme is given, a cloned inflater with a themed context replaces the default one.
    themeResId?.let { themeRes -> layoutInflater = layoutInflater.cloneInContext(ContextThemeWrapper(context, themeRes)) }
    // With attachToRoot false, the group only supplies layout params, and the inflated view is
    // returned unattached.
    return layoutInflater.inflate(layoutRes, this, attachToRoot)
}
