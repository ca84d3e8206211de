/*
 * A fragment screen that hosts CommentPm and returns the edited comment to its activity.
 * createContract packs the starting text into arguments, and createPresentationModel reads it
 * back. bindPresentationModel wires the input, the exit dialog and two commands: resultCommand
 * finishes the activity with RESULT_OK and the text in an extra, and closeCommand finishes it with
 * RESULT_CANCELED. The save button only forwards taps to saveAction; throttling and the
 * unsaved-change check live in CommentPm.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.additional.comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import com.norroria.welreza.client.android.databinding.FragmentCommentBinding
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen

import me.soldavio.rxpm.widget.DialogControl

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.utils.extensions.requestFocusAndShowKeyboard
import ru.welreza.core.ui.applyInsetsPadding

class CommentScreen : Screen<CommentPm, FragmentCommentBinding>() {

    val layoutId: Int = R.layout.fragment_comment

    override fun getAnalyticsId() = 0

    override fun createPresentationModel(): CommentPm {
        // requireArguments throws when the fragment has no arguments, so the screen must be built
        // from createContract. A missing key falls back to an empty comment.
        val commentValue = requireArguments().getString(ARG_COMMENT, "")
        val analyticsManager: AnalyticsManager = presentationComponent.analyticsManager()
        val stringProvider = presentationComponent.stringProvider()
        return CommentPm(commentValue, analyticsManager, stringProvider)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentCommentBinding {
        return FragmentCommentBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // edge-to-edge
        binding.root.applyInsetsPadding(true, true, true)

        binding.toolbar.setNavigationOnClickListener {
            handleBackPress()
        }

        binding.saveButton.setOnClickListener {
            pm.saveAction.consumer.accept(Unit)
        }

        binding.commentInput.inputView.requestFocusAndShowKeyboard()
    }

    override fun bindPresentationModel(pm: CommentPm) {
        pm.commentInput
            .bindTo(binding.commentInput.inputView)

        // Both buttons and cancellation send a result, which answers the showForResult
        // subscription in CommentPm. The positive button gives true; the negative button or cancel
        // gives false.
        bindDialog(pm.exitDialog) { data: AlertData, dc: DialogControl<AlertData, Boolean> ->
                AlertDialog.Builder(requireContext())
                    .setTitle(data.title)
                    .setMessage(data.message)
                    .setPositiveButton(data.positiveButtonText) { _, _ -> dc.sendResult(true) }
                    .setNegativeButton(data.negativeButtonText) { _, _ -> dc.sendResult(false) }
                    .setOnCancelListener { _ -> dc.sendResult(false)}
                    .create()
            }
        // activity?.also skips everything if the fragment is no longer attached. The text travels
        // under the SAVED_COMMENT extra.
        bindCommand(pm.resultCommand) { comment ->
            activity?.also {
                val resultIntent = Intent().apply {
                    putExtra(SAVED_COMMENT, comment)
                }
                it.setResult(Activity.RESULT_OK, resultIntent)
                it.finish()
            }
        }

        // Finishes without a result intent, so no comment extra is passed back.
        bindCommand(pm.closeCommand) {
            activity?.apply {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    companion object {
        private const val ARG_COMMENT = "arg_comment"
        private const val SAVED_COMMENT = "SAVED_COMMENT"

        /**
         * ARG_COMMENT here must match the key read in createPresentationModel.
         */
        fun createContract(comment: String): ScreenContract {
            val arguments = Bundle().apply {
                putString(ARG_COMMENT, comment)
            }

            return ScreenContract(
                CommentScreen::class.java,
                arguments
            )
        }
    }
}
