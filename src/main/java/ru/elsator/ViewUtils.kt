package ru.elsator

import android.content.res.Resources
import android.view.View
import kotlin.math.roundToInt

/** View helpers of the ad views: dp to pixels at the screen's density, and click listeners. */
internal object ViewUtils {

    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun setOnClickListener(view: View, action: (View) -> Unit) {
        view.setOnClickListener(action)
    }
}
