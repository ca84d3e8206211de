package ru.ralveno.utils

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import kotlin.math.roundToInt

/** Converts density-independent pixels to screen pixels with the system display density. */
object DimensionUtils {

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    /** Sets all four margins of a view whose layout params carry margins; other views are left as they are. */
    @JvmStatic
    fun setMargins(view: View, leftMargin: Int, topMargin: Int, rightMargin: Int, bottomMargin: Int) {
        val params = view.layoutParams as? MarginLayoutParams ?: return
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        view.layoutParams = params
    }
}

val Int.dp: Int get() = DimensionUtils.dpToPx(this)

fun Int.toPixels(): Int = DimensionUtils.dpToPx(this)
