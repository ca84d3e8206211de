/*
 * Action bound to an ItemPickerBottomSheetDialog; it closes that dialog with
 * dismissAllowingStateLoss.
 */
package ru.ralveno.ui.dialogs

class ItemPickerBottomSheetDialogOnViewCreated2(
    private val dialog: ItemPickerBottomSheetDialog
) : () -> Unit {

    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }

}
