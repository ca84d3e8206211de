/*
 * Shows a chat message's title in a dialog with one copy action, which puts the message text on
 * the clipboard, shows a toast and closes the dialog. The static show method looks up an instance
 * by tag in the target's parent fragment manager, or creates one carrying the title and message as
 * arguments, and shows it with the target fragment unless it is already added. onCreateDialog
 * inflates the binding, runs populateViews to read the arguments and wire the button, tints the
 * action icons, and wraps the view in an AlertDialog. The binding is cleared in onDestroyView, so
 * the binding property throws once the view is gone.
 */
package com.norroria.welreza.client.android.ui.chat.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseDialogNewLifecycle
import com.norroria.welreza.client.android.databinding.DialogFragmentChatContextBinding
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.UiUtils

class ChatContextDialog : AppCompatDialogFragment(),
    BaseDialogNewLifecycle<DialogFragmentChatContextBinding> {

    private var _binding: DialogFragmentChatContextBinding? = null
    /**
     * Non-null accessor that throws a NullPointerException when used before onCreateDialog sets
     * the binding or after onDestroyView clears it.
     */
    val binding: DialogFragmentChatContextBinding
        get() = _binding!!

    /**
     * Both start empty and are filled from the arguments in populateViews, so the dialog title is
     * only correct after that call.
     */
    private var title: String = ""
    private var message: String = ""

    companion object {
        private val tag = ChatContextDialog::class.java.name

        /**
         * Parallel to actionViewIds: entry i is the drawable for the view with id
         * actionViewIds[i], and tintActionIcons reads both arrays with the same index.
         */
        private val actionIcons: IntArray = intArrayOf(
            R.drawable.ic36_action_copy,
        )
        private val actionViewIds = intArrayOf(
            R.id.copy,
        )

        /**
         * Показать диалог
         */
        fun show(targetFragment: Fragment, title: String, message: String) {
            val fm = targetFragment.parentFragmentManager
            var fragment =
                fm.findFragmentByTag(tag) as? ChatContextDialog
            // Arguments are attached only to a newly created instance; a dialog found by tag keeps
            // the arguments it was created with.
            if (fragment == null) {
                fragment = ChatContextDialog()
                fragment.arguments = Bundle().apply {
                    putString("ARG_FOR_TITLE", title)
                    putString("ARG_FOR_MESSAGE", message)
                }
            }
            // The isAdded check keeps a second tap from adding the same dialog twice.
            if (!fragment.isAdded) fragment.showWithTarget(fm, tag, targetFragment)
        }
    }

    /**
     * Loops over actionIcons.indices, so actionViewIds must have at least as many entries as
     * actionIcons.
     */
    private fun tintActionIcons(view: View) {
        for (i in actionIcons.indices) {
            UiUtils.setLeftDrawable(
                view.findViewById<TextView>(actionViewIds[i]),
                actionIcons[i],
                R.color.common_xenon
            )
        }
    }

    override fun populateViews(binding: DialogFragmentChatContextBinding, savedInstanceState: Bundle?) {
        // Each missing argument raises an IllegalStateException through error(), so the dialog
        // cannot be built without both strings.
        message = arguments?.getString("ARG_FOR_MESSAGE") ?: error("Required argument ARG_FOR_MESSAGE does not exists")
        title = arguments?.getString("ARG_FOR_TITLE") ?: error("Required argument ARG_FOR_TITLE does not exists")
        // On click the text goes to the clipboard, a toast confirms the copy, and then the dialog
        // closes.
        binding.copyButton.setOnClickListener {
            AppUtils.copyToClipboard(
                context,
                "message_text_label",
                message
            )
            Toast.makeText(
                context,
                getString(R.string.copied_to_clipboard),
                Toast.LENGTH_LONG
            ).show()
            dismiss()
        }
    }

    override fun showWithTarget(fm: FragmentManager, tag: String?, targetFragment: Fragment) {
        // Request code 0 is passed along with the target.
        setTargetFragment(targetFragment, 0)
        show(fm, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is inflated here because AlertDialog hosts the view; populateViews must run
        // before setTitle so that title is read from the arguments.
        _binding = inflateBinding(layoutInflater)
        populateViews(binding, savedInstanceState)
        tintActionIcons(binding.root)

        return AlertDialog.Builder(binding.root.context)
            .setView(binding.root)
            .setTitle(title)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tints the icons again on the view handed to this callback, with the same lookup by id.
        tintActionIcons(view)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogFragmentChatContextBinding {
        return DialogFragmentChatContextBinding.inflate(layoutInflater)
    }
}
