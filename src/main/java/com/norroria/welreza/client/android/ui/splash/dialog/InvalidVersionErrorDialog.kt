/*
 * Alert dialog that reports an invalid API version and offers Update or Cancel. showDialog looks
 * up an existing instance by a class-name tag before showing, so repeated calls show at most one
 * dialog under that tag. On Update, the listener is looked up on the target fragment, then the
 * parent fragment, then the activity. The first one implementing InvalidVersionDialogListener is
 * notified, and the dialog is dismissed either way. Cancel only dismisses.
 */
package com.norroria.welreza.client.android.ui.splash.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

import com.norroria.welreza.client.android.R

class InvalidVersionErrorDialog : AppCompatDialogFragment() {

    companion object {
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager) {
            val dialog = fragmentManager.findFragmentByTag(dialogClassName)
            // An existing instance under the tag means the call does nothing.
            if (dialog is InvalidVersionErrorDialog) return
            InvalidVersionErrorDialog().show(fragmentManager, dialogClassName)
        }

        /**
         * One tag is shared by the lookup and by show, so the duplicate check finds dialogs shown
         * here.
         */
        private val dialogClassName: String = InvalidVersionErrorDialog::class.java.name

        private fun onUpdateClicked(dialog: InvalidVersionErrorDialog, di: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int) {
            val listener = when {
                // The order sets priority: if both the target fragment and the activity implement
                // the listener, only the target fragment is notified.
                dialog.targetFragment is InvalidVersionDialogListener -> (dialog.targetFragment as? InvalidVersionDialogListener)
                dialog.parentFragment is InvalidVersionDialogListener -> (dialog.parentFragment as? InvalidVersionDialogListener)
                dialog.activity is InvalidVersionDialogListener -> (dialog.activity as? InvalidVersionDialogListener)
                else -> null
            }
            // With no listener found, nothing is notified, but the dialog is still dismissed.
            listener?.onUpdateRequested()
            di.dismiss()
        }

        private fun dismissDialog(di: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int) {
            di.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.attention))
            .setMessage(getString(R.string.error_message_invalid_api_version))
            .setPositiveButton(getString(R.string.update)) { di, i ->
                onUpdateClicked(
                    this,
                    di,
                    i
                )
            }
            .setNegativeButton(getString(R.string.cancel)) { di, i ->
                dismissDialog(
                    di,
                    i
                )
            }
            .create()
    }

    interface InvalidVersionDialogListener {
        fun onUpdateRequested()
    }
}
