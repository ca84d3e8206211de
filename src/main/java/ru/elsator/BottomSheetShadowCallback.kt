/*
 * Fades a shadow view as a bottom sheet slides and calls the dismiss action once the sheet is
 * hidden.
 */
package ru.elsator

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetShadowCallback(
    private val shadow: View,
    private val onCloseDialogCallback: DismissAction
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(view: View, slideOffset: Float) {
        // The offset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded), so alpha goes
        // from 0 to 2. NaN counts as 0, giving alpha 1.
        shadow.alpha = (slideOffset.takeIf { it.isNaN().not() } ?: 0f) + 1
    }

    override fun onStateChanged(view: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            onCloseDialogCallback()
        }
    }
}
