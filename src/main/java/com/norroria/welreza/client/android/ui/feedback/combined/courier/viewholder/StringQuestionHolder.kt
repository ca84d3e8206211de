/*
 * Binds a free-text question to an input field with its label, a length limit and indentation for
 * sub-questions. Every text change is written into the question before changedItem is called.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier.viewholder

import android.view.View

import com.norroria.welreza.client.android.databinding.ListItemFeedbackCommentBinding
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.BaseQuestion
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.StringQuestion
import com.norroria.welreza.client.android.ui.shared.TextWatcherAdapter

import ru.welreza.android.utils.extensions.setVisibleOrGone

class StringQuestionHolder(
    itemView: View,
    changedItem: (BaseQuestion<*>) -> Unit
) : BaseQuestionHolder(itemView, changedItem) {
    /**
     * This is replaced on every bind, and the watcher reads it, so edits go to the question of the
     * row shown now.
     */
    private var question: StringQuestion? = null
    private val binding = ListItemFeedbackCommentBinding.bind(itemView)

    override fun setContent(item: BaseQuestion<*>) {
        question = item as StringQuestion
        // The watcher is removed while the stored text is loaded and added back afterwards, so
        // setText does not report the loaded value as a user edit.
        binding.comment.removeTextWatcher(textWatcher)
        binding.commentLabel.text = question?.buildDisplayTitle()
        // If the question gives no limit, input is capped at 200 characters.
        binding.comment.setMaxLength(question?.getMaxLength() ?: 200)
        binding.paddingSubQuestion.setVisibleOrGone(question?.getParent() != null)
        binding.comment.inputView.setText(question?.getValue())
        binding.comment.addTextWatcher(textWatcher)
    }

    private val textWatcher: TextWatcherAdapter = object : TextWatcherAdapter() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(sequence, start, before, count)
            question?.apply {
                setValue(sequence?.toString())
                changedItem(this)
            }
        }
    }
}
