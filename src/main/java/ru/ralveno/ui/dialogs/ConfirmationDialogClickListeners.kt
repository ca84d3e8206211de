package ru.ralveno.ui.dialogs

import android.view.View

/** The close icon always closes the sheet. */
class CloseClickListener(private val dialog: ConfirmationDialog) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}

/** The confirm button closes the sheet when it is set to close on a tap. */
class ConfirmClickListener(private val dialog: ConfirmationDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (dialog.dismissOnTap) dialog.dismiss()
    }
}

/** The cancel button closes the sheet when it is set to close on a tap. */
class CancelClickListener(private val dialog: ConfirmationDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (dialog.dismissOnTap) dialog.dismiss()
    }
}
