/*
 * Zero-argument callback that dismisses the given AdInfoDialog and leaves its dismissedByUser flag
 * unchanged.
 */
package ru.elsator

internal class DismissAction(private val dialog: AdInfoDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
