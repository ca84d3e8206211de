/*
 * Shows a numeric question as a seek bar from 0 to the question's target value, with the current
 * value after the title. Values the user drags to are stored and reported through changedItem.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier.viewholder

import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar

import com.norroria.welreza.client.android.databinding.ListItemFeedbackThumbBinding
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.BaseQuestion
import com.norroria.welreza.client.android.ui.feedback.combined.courier.viewmodel.ThumbQuestion

import ru.welreza.android.utils.extensions.setVisibleOrGone

class ThumbQuestionHolder(
    itemView: View,
    changedItem: (BaseQuestion<*>) -> Unit
) : BaseQuestionHolder(itemView, changedItem) {

    private val binding = ListItemFeedbackThumbBinding.bind(itemView)

    override fun setContent(item: BaseQuestion<*>) {
        val question = item.copy() as ThumbQuestion
        // With a value of 7 the title ends in " 7". With no value nothing is added. The title is
        // set only here, so after a drag it changes only when the row is bound again.
        binding.title.text = TextUtils.concat(
            question.buildDisplayTitle(),
            SpannableString(if (question.getValue() != null) " ${question.getValue()}" else ""))
        binding.minValue.text = 0.toString()
        binding.maxValue.text = question.getTargetValue().toString()
        // max is set before progress because SeekBar clamps progress to max. With target 10 and
        // value 7, setting progress under an old max of 5 would leave it at 5.
        binding.seekBar.max = question.getTargetValue()
        binding.seekBar.progress = question.getValue() ?: 0
        binding.paddingSubQuestion.setVisibleOrGone(question.getParent() != null)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // This ignores the progress assignment made while binding.
                if (fromUser) {
                    question.setValue(progress)
                    changedItem(question)
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

    }
}
