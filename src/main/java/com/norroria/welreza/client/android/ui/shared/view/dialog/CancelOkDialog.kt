/*
 * Shows a simple message dialog with positive and negative buttons. Each click goes to a
 * Parcelable OnClickButton callback and then dismisses the dialog. Arguments are injected through
 * the fragmentargs annotations, and show builds the instance with the generated
 * CancelOkDialogBuilder under a fixed tag.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseDialog

@FragmentWithArgs
class CancelOkDialog: BaseDialog() {

    @Arg(key = "message") lateinit var mMessage: String

    /**
     * Must be Parcelable because it travels in the fragment arguments Bundle and is restored with
     * the dialog.
     */
    @Arg lateinit var callback: OnClickButton

    override fun getContentLayoutRes() = R.layout.layout_dialog_simple

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val positive = view.findViewById<View>(R.id.positive)
        val negative = view.findViewById<View>(R.id.negative)
        val message = view.findViewById<TextView>(R.id.message)
        positive.setOnClickListener { onPositiveClicked(this, it) }
        negative.setOnClickListener { onNegativeClicked(this, it) }

        when {
            // An empty message hides the text view instead of leaving a blank line.
            this.mMessage.isNotEmpty() -> message.text = this.mMessage
            else -> message.visibility = View.GONE
        }
    }

    interface OnClickButton : Parcelable {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    companion object {
        private val TAG = CancelOkDialog::class.java.name

        /**
         * The callback is invoked first and the dialog closes afterwards. The view argument is not
         * used.
         */
        private fun onPositiveClicked(dialog: CancelOkDialog, view: View) {
            dialog.callback.onPositiveClick()
            dialog.dismiss()
        }

        private fun onNegativeClicked(dialog: CancelOkDialog, view: View) {
            dialog.callback.onNegativeClick()
            dialog.dismiss()
        }

        @JvmStatic
        fun show(
            activity: FragmentActivity,
            listener: CancelOkDialog.OnClickButton,
            title: String?,
            message: String?,
            positiveTitle: String,
            negativeTitle: String
        ) {
            // Looking up the tag first means a second call while the dialog is showing does
            // nothing, so duplicates are not stacked.
            val fragment = activity.supportFragmentManager.findFragmentByTag(TAG)
            val manager = activity.supportFragmentManager
            when (fragment) {
                // Null title and message become empty strings, and an empty message is then hidden
                // in onViewCreated.
                null -> CancelOkDialogBuilder(listener, message ?: "")
                    .setTitle(title ?: "")
                    .setPositiveButtonText(positiveTitle)
                    .setNegativeButtonText(negativeTitle)
                    .build()
                    .show(manager, TAG)
            }
        }
    }
}
