/*
 * Shows a dialog with a title, a message and up to two buttons, and turns button clicks into
 * callbacks. show packs SimpleDialogParams into arguments, shows the dialog in the caller's
 * childFragmentManager and listens there under REQUEST_KEY. A click sets a Boolean fragment
 * result, and dispatchResult runs onOkClick for true or onCancelClick for false. Dismissing with
 * back sets no result, so neither callback runs.
 */
package ru.welreza.payments.base.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import ru.welreza.payments.R

class SimpleDialog : AppCompatDialogFragment() {
    companion object {
        private const val REQUEST_KEY = "SIMPLE_DIALOG_REQUEST"
        private const val KEY_ARGS = "SIMPLE_DIALOG_RESULT"

        private fun onPositiveClicked(self: SimpleDialog, dialog: DialogInterface, which: Int) {
            // From the dialog, setFragmentResult reaches its parent fragment manager, which is the
            // same childFragmentManager that show listens on.
            self.setFragmentResult(REQUEST_KEY, bundleOf(KEY_ARGS to true))
        }

        private fun onNegativeClicked(self: SimpleDialog, dialog: DialogInterface, which: Int) {
            self.setFragmentResult(REQUEST_KEY, bundleOf(KEY_ARGS to false))
        }

        private fun dispatchResult(params: SimpleDialogParams, requestKey: String, bundle: Bundle) {
            if (bundle.getBoolean(KEY_ARGS)) {
                params.onOkClick?.invoke()
            } else {
                params.onCancelClick?.invoke()
            }
        }

        fun show(fragment: Fragment, params: SimpleDialogParams): AppCompatDialogFragment {
            val manager = fragment.childFragmentManager
            val dialogFragment = SimpleDialog().apply {
                arguments = bundleOf(
                    "title" to params.title,
                    "text" to params.text,
                    "ok" to params.okBtnTitle,
                    "cancel" to params.cancelBtnTitle
                )
                isCancelable = params.isCancelable
            }
            dialogFragment.show(manager, null)

            // Replaces any earlier listener under this key on the manager, so with two dialogs
            // shown from one fragment only the latest params are called back.
            manager.setFragmentResultListener(REQUEST_KEY, fragment) { args, bundle ->
                dispatchResult(params, args, bundle)
            }

            return dialogFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString("title")
        val text = arguments?.getString("text")
        // A missing label becomes empty, and an empty label leaves its button out: the default
        // cancelBtnTitle gives a dialog with only OK.
        val okText = arguments?.getString("ok") ?: ""
        val cancelText = arguments?.getString("cancel") ?: ""


        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.CustomDialogTheme)
            .setTitle(title)
            .setMessage(text)


        if (okText.isNotEmpty()) {
            dialog.setPositiveButton(okText.uppercase(Locale.ROOT)) { dialog, which ->
                Companion.onPositiveClicked(this@SimpleDialog, dialog, which)
            }
        }

        if (cancelText.isNotEmpty()) {
            dialog.setNegativeButton(cancelText.uppercase(Locale.ROOT)) { dialog, which ->
                Companion.onNegativeClicked(this@SimpleDialog, dialog, which)
            }
        }

        return dialog.create().apply {
            // Outside taps never dismiss the dialog; back still dismisses it when isCancelable is
            // true.
            setCanceledOnTouchOutside(false)
        }
    }
}
