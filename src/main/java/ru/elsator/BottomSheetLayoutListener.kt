/*
 * Watches the global layout passes of a bottom sheet view and acts only when the dialog's
 * orientation changes, setting the width to AdInfoDialog.MAX_WIDTH in landscape and to match
 * parent otherwise.
 */
package ru.elsator

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.updateLayoutParams

/**
 * Limits the bottom sheet width in landscape orientation.
 * */
internal class BottomSheetLayoutListener(
    private val sheet: AdInfoDialog,
    private val bottomSheet: View,
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * -1 matches no orientation, so the first layout pass always applies a width.
     */
    private var lastOrientation = -1

    override fun onGlobalLayout() {
        val orientation = sheet.context.resources.configuration.orientation
        if (orientation == lastOrientation) return
        lastOrientation = orientation

        val width = when (lastOrientation) {
            Configuration.ORIENTATION_LANDSCAPE -> AdInfoDialog.MAX_WIDTH
            else -> ViewGroup.LayoutParams.MATCH_PARENT
        }

        bottomSheet.run {
            updateLayoutParams { this.width = width }
        }
    }
}
