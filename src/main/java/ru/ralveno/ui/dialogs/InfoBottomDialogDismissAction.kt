/*
 * Closes an InfoBottomDialog with dismissAllowingStateLoss, then dismisses its underlying Dialog
 * if one is still attached.
 */
package ru.ralveno.ui.dialogs

class InfoBottomDialogDismissAction(
    private val dialog: InfoBottomDialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        dialog.dialog?.dismiss()
    }
}
