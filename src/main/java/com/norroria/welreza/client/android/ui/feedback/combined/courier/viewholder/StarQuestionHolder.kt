/*
 * Shows a star-rating question with its title, indents the row when the question has a parent, and
 * reports ratings the user sets through changedItem.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier.viewholder

import android.view.View

import com.norroria.welreza.client.android.databinding.ListItemFeedbackRatingBinding
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.BaseQuestion
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.StarQuestion

import ru.welreza.android.utils.extensions.setVisibleOrGone

class StarQuestionHolder(
    itemView: View,
    changedItem: (BaseQuestion<*>) -> Unit
) : BaseQuestionHolder(itemView, changedItem) {

    private val binding = ListItemFeedbackRatingBinding.bind(itemView)

    override fun setContent(item: BaseQuestion<*>) {
        val question = item.copy() as StarQuestion
        binding.title.text = question.buildDisplayTitle()
        // A null value is shown as zero stars. The listener from the previous binding is still
        // attached here, so this assignment can call it.
        binding.ratingBar.rating = question.getValue() ?: 0.0f
        binding.paddingSubQuestion.setVisibleOrGone(question.getParent() != null)

        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser -> onRatingChanged(question, fromUser, rating) }

    }

    private fun onRatingChanged(question: StarQuestion, fromUser: Boolean, rating: Float) {
        // Only ratings set by the user are stored. Without this check, the assignment made during
        // a rebind would be written into the question this holder showed before.
        if (fromUser) {
            question.setValue(rating)
            changedItem(question)
        }
    }
}
