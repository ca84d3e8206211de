/*
 * A bottom sheet that shows a declaration field's title and comment, and offers a copy action and
 * a confirm button. Both actions go to a click listener looked up, in order, on the target
 * fragment, the parent fragment and the activity. The view binding exists only from onCreateDialog
 * until onDestroyView.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.BottomSheetDialogDeclarationFieldDetailsBinding
import ru.welreza.mobileapp.widget.Snackbar

class DeclarationFieldDetailsBottomSheetDialog : BaseBottomSheetDialogFragment() {
    /**
     * requireArguments throws if the sheet was not built through newInstance.
     */
    private val title: String? by lazy {
        requireArguments().getString(KEY_TITLE)
    }
    private val comment: String? by lazy {
        requireArguments().getString(KEY_COMMENT)
    }
    private var _binding: BottomSheetDialogDeclarationFieldDetailsBinding? = null

    /**
     * This is non-null only between onCreateDialog and onDestroyView; reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(title: String, comment: String?): DeclarationFieldDetailsBottomSheetDialog {
            val fragment = DeclarationFieldDetailsBottomSheetDialog()
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putString(KEY_COMMENT, comment)
            fragment.arguments = args
            return fragment
        }

        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_COMMENT = "KEY_COMMENT"
    }

    interface DeclarationFieldDetailsBottomSheetDialogClickListener {
        fun onDetailsConfirmed()

        fun onCommentCopied(comment: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            _binding = BottomSheetDialogDeclarationFieldDetailsBinding.inflate(layoutInflater)
            setContentView(wrapContentView(binding.root))

            binding.run {
                fieldName.text = title
                // A null comment shows the placeholder string instead.
                commentText.text = comment ?: getText(R.string.declaration_clarification_field_details_dialog_no_comment)
                commentText.movementMethod = ScrollingMovementMethod()
                // The icon is visible, and gets its click handler, only when a comment exists, so
                // orEmpty below receives the real comment.
                copyIcon.isVisible = comment != null
                if (copyIcon.isVisible) {
                    copyIcon.setOnClickListener { view ->
                        val listener = findClickListener()
                        listener?.onCommentCopied(comment.orEmpty())
                    }
                }
                // The listener is notified before the dialog is dismissed; if no listener is
                // found, the dialog is still dismissed.
                infoBanner.setButtonMainClickListener { view ->
                    val listener = findClickListener()
                    listener?.onDetailsConfirmed()
                    this@apply.dismiss()
                }
            }
        }
    }

    /**
     * The first match wins, so a target fragment takes precedence over a parent fragment or an
     * activity that also implements the interface. With no match, clicks only dismiss or do
     * nothing.
     */
    private fun findClickListener(): DeclarationFieldDetailsBottomSheetDialogClickListener? {
        return when {
            targetFragment is DeclarationFieldDetailsBottomSheetDialogClickListener -> targetFragment as DeclarationFieldDetailsBottomSheetDialogClickListener
            parentFragment is DeclarationFieldDetailsBottomSheetDialogClickListener -> parentFragment as DeclarationFieldDetailsBottomSheetDialogClickListener
            activity is DeclarationFieldDetailsBottomSheetDialogClickListener -> activity as DeclarationFieldDetailsBottomSheetDialogClickListener
            else -> null
        }
    }

    /**
     * The Snackbar is anchored inside the sheet's own layout, so this needs a live binding.
     */
    fun showCopySuccessSnackbar() {
        Snackbar.makeWithResource(
            binding.snackbarAnchorContainer,
            R.string.declaration_clarification_comment_copy_success_text,
            Snackbar.Style.DEFAULT
        ).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released once the view is gone.
        _binding = null
    }
}
