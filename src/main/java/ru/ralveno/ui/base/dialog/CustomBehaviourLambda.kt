/*
 * Sets a bottom sheet's state from its content height: half-expanded when the content is shorter
 * than half the screen, fully expanded otherwise.
 */
package ru.ralveno.ui.base.dialog

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class CustomBehaviourLambda(val bottomSheet: View, val content: View, val host: Context) : () -> Unit {
    override fun invoke() {
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // On a 2000 px screen the threshold is 1000 px, so 800 px of content gives half-expanded
        // and 1000 px gives expanded.
        val state = if (content.height < host.resources.displayMetrics.heightPixels / 2) {
            BottomSheetBehavior.STATE_HALF_EXPANDED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
        behavior.state = state
    }
}
