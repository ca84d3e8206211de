/*
 * Shows a yes/no question as a titled check box and stores each toggle in the question before
 * passing it to changedItem.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier.viewholder

import android.view.View
import android.widget.CompoundButton

import com.norroria.welreza.client.android.databinding.ListItemFeedbackCheckBinding
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.BaseQuestion
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.CheckBoxQuestion

class CheckBoxQuestionHolder(
    itemView: View,
    changedItem: (BaseQuestion<*>) -> Unit
) : BaseQuestionHolder(itemView, changedItem) {

    private val binding = ListItemFeedbackCheckBinding.bind(itemView)

    override fun setContent(item: BaseQuestion<*>) {
        // The holder works on the object that copy() returns. The cast throws ClassCastException
        // if that object is not a CheckBoxQuestion.
        val question = item.copy() as CheckBoxQuestion
        val checkBox = binding.checkbox.checkedView
        binding.checkbox.setTitle(question.buildDisplayTitle())
        // A null value is shown as unchecked.
        checkBox.isChecked = question.getValue() ?: false
        // CompoundButton has already toggled isChecked when the click listener runs, so
        // onCheckChanged reads the new state.
        checkBox.setOnClickListener { onCheckChanged(question, checkBox) }
    }

    private fun onCheckChanged(question: CheckBoxQuestion, checkBox: CompoundButton) {
        question.setValue(checkBox.isChecked)
        changedItem(question)
    }
}
