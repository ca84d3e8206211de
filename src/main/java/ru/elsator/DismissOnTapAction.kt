/*
 * Click handler that marks the AdInfoDialog as dismissed by the user, then dismisses it.
 */
package ru.elsator

import android.view.View

internal class DismissOnTapAction(private val dialog: AdInfoDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismissedByUser = true
        dialog.dismiss()
    }
}
