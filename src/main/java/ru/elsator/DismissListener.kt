/*
 * Click handler that only dismisses its dialog, leaving skipped unchanged.
 */
package ru.elsator

import android.view.View

internal class DismissListener(val dialog: SkipRewardDialog) : (View)-> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}
