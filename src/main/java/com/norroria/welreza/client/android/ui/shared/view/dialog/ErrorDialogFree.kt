/*
 * Shows a one-button error alert whose title, message and button label are resolved from string
 * resources up front and stored as fragment arguments. createWithArgs builds an instance for the
 * caller to show. show adds one to the activity's fragment manager under the class-name tag,
 * unless a fragment with that tag is already there. onAttach takes the click listener from the
 * parent fragment or the activity when the arguments ask for one. onCreateDialog inflates the
 * layout, fills it from the arguments and wires the button to dismiss and then notify that
 * listener.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.DialogErrorBinding
import ru.welreza.android.utils.extensions.setVisibleOrInvisible

class ErrorDialogFree
    : AppCompatDialogFragment() {

    // Set only in onAttach; while it is null, confirming just dismisses the dialog.
    private var clickListener: ClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // requireArguments throws when no bundle was set, so instances must come from
        // createWithArgs or show. A parent fragment implementing ClickListener takes precedence
        // over the activity, and if neither implements it the listener stays null.
        if(requireArguments().getBoolean(KEY_REQUIRES_LISTENER)) {
            if (parentFragment is ClickListener) {
                clickListener = parentFragment as ClickListener
            } else if (activity is ClickListener) {
                clickListener = activity as ClickListener
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        //UI References
        val binding = DialogErrorBinding.inflate(layoutInflater)

        val title = arguments?.getString(KEY_TITLE)
        val message = arguments?.getString(KEY_MESSAGE)
        val positiveButton = arguments?.getString(KEY_POSITIVE_TEXT_BUTTON)

        // Only a non-blank value makes the view visible and sets its text; a blank or missing
        // value leaves the view as the layout defines it.
        if(!title.isNullOrBlank()) {
            with(binding.titleText) {
                setVisibleOrInvisible(true)
                text = title
            }
        }

        if(!message.isNullOrBlank()) {
            with(binding.messageText) {
                setVisibleOrInvisible(true)
                text = message
            }
        }

        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setPositiveButton(positiveButton) { _, _ ->
                dismiss()
                // dismiss is called before the callback, so the listener is notified after
                // dismissal has been requested.
                clickListener?.onDialogConfirmed()
            }
            .create()

        return dialog
    }

    interface ClickListener {
        fun onDialogConfirmed()
    }

    companion object {
        private  val className = ErrorDialogFree::class.java.name
        fun getClassName() = className

        private const val KEY_TITLE = "error_dialog_title"
        private const val KEY_MESSAGE = "error_dialog_message"
        private const val KEY_POSITIVE_TEXT_BUTTON = "error_dialog_positive_button"
        private const val KEY_REQUIRES_LISTENER = "error_dialog_requires_listener"

        fun createWithArgs(
            context: Context?,
            @StringRes titleId: Int? = null,
            @StringRes msgId: Int? = null,
            @StringRes positiveButton: Int? = null,
            isClickListenerRequired: Boolean = false
        ) : ErrorDialogFree {
            // A null id gives an empty string, which onCreateDialog treats as blank and skips. A
            // null context gives null for every text, including the button label.
            val title = when (titleId) {
                null -> ""
                else -> context?.getString(titleId)
            }

            var message: String? = ""
            msgId?.let {
                message = context?.getString(it)
            }

            // Without a button id the label falls back to R.string.ok.
            val positiveText = context?.getString(positiveButton ?: R.string.ok)

            return ErrorDialogFree().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_MESSAGE, message)
                    putString(KEY_POSITIVE_TEXT_BUTTON, positiveText)
                    putBoolean(KEY_REQUIRES_LISTENER, isClickListenerRequired)
                }
            }
        }

        fun show(
            activity: FragmentActivity,
            @StringRes titleId: Int?,
            @StringRes msgId: Int?,
            @StringRes positiveButton: Int?
        ) {
            val title = when (titleId) {
                null -> ""
                else -> activity.getString(titleId)
            }

            var message = ""
            msgId?.let {
                message = activity.getString(it)
            }

            val positiveText = activity.getString(positiveButton ?: R.string.ok)

            val fm = activity.supportFragmentManager

            // An existing fragment under the same tag suppresses a second dialog, so repeated
            // calls add at most one through this tag.
            fm.findFragmentByTag(getClassName()) ?: run {
                val dialog = ErrorDialogFree().apply {
                    // KEY_REQUIRES_LISTENER is not put here, so getBoolean in onAttach yields
                    // false and a dialog shown this way never attaches a listener.
                    arguments = Bundle().apply {
                        putString(KEY_TITLE, title)
                        putString(KEY_MESSAGE, message)
                        putString(KEY_POSITIVE_TEXT_BUTTON, positiveText)
                    }
                }

                activity.supportFragmentManager
                    .beginTransaction()
                    .add(dialog, getClassName())
                    .commit()
            }
        }
    }
}
