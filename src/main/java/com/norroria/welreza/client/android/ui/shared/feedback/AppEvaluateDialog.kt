/*
 * Dialog fragment asking the user to rate the app. Its later button only closes it, and its rate
 * button forwards to an AppEvaluateDialogListener. The listener is resolved on the first rate
 * click, trying the target fragment, then the parent fragment, then the host activity. If none of
 * them implements the interface, the lookup throws.
 */
package com.norroria.welreza.client.android.ui.shared.feedback

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.norroria.welreza.client.android.R

class AppEvaluateDialog : AppCompatDialogFragment() {

    /**
     * The lookup is cached and deferred until first use rather than run at construction, when the
     * fragment has no host yet.
     */
    private val listenerLazy = lazy { findListener(this) }
    private fun getListener(): AppEvaluateDialogListener? = listenerLazy.value

    private fun findListener(dialogFragment: AppEvaluateDialog): AppEvaluateDialogListener {
        val listener = dialogFragment.targetFragment as? AppEvaluateDialogListener
            ?: dialogFragment.parentFragment as? AppEvaluateDialogListener
            ?: dialogFragment.activity as? AppEvaluateDialogListener
        return listener
            ?: throw IllegalStateException("activity or fragment must implement AppEvaluateDialogListener")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setTitle(R.string.feedback_positive_title)
            .setMessage(R.string.feedback_positive_text)
            .setNegativeButton(R.string.feedback_positive_later, ::onLaterClicked)
            .setPositiveButton(R.string.feedback_positive_rate) { _, _ ->
                getListener()?.onEvaluate()
            }
            .create()
    }

    /**
     * This handler has an empty body because the dialog closes itself after the click.
     */
    private fun onLaterClicked(di: DialogInterface, which: Int) {
    }

    /**
     * Implemented by whichever host should react to the rate button.
     */
    interface AppEvaluateDialogListener {
        fun onEvaluate()
    }
}
