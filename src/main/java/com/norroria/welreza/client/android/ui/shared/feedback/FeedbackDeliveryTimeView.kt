/*
 * Expandable view with a rating bar in its header and a waiting-time seek bar in its expandable
 * part. The part expands whenever updateExpansion finds a nonzero rating. The seek bar has steps 0
 * to 6, each worth 5 minutes. Its listener writes a label into the queue-time text: empty at 0, a
 * formatted minute count below 30, and the maximum label from 30 up. waitingTime reports the step
 * times 5, or 0 while the rating is zero.
 */
package com.norroria.welreza.client.android.ui.shared.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ViewCombinedEvaluationWaitingBinding
import com.norroria.welreza.client.android.databinding.ViewCombinedEvaluationWaitingProgressBinding
import com.norroria.welreza.client.android.ui.shared.BaseExpandableView

class FeedbackDeliveryTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    BaseExpandableView(context, attrs, defStyle) {

    private val mSeekBarChanged = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar?,
            progress: Int,
            fromUser: Boolean
        ) {
            // Example: progress 3 gives 15 minutes in the formatted label, progress 6 gives 30 and
            // the maximum label, and progress 0 puts an empty string into the queue text.
            val minutes = when (progress) {
                0 -> ""
                else -> {
                    val progressTime = (progress * 5)
                    if (progressTime >= 30) {
                        resources.getString(R.string.label_waiting_time_max)
                    } else {
                        resources.getString(
                            R.string.label_waiting_time_with_formatting,
                            progressTime.toString()
                        )
                    }
                }
            }
            val waitingTimeQueue = waitingTimeText
            waitingTimeQueue?.text = resources.getString(R.string.label_waiting_time_queue, minutes)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    /**
     * Both bindings inflate straight into the base containers at construction. The properties
     * below read from them, so they must stay declared after these two.
     */
    var bindingEvaluationBinding: ViewCombinedEvaluationWaitingBinding =
        ViewCombinedEvaluationWaitingBinding
            .inflate(LayoutInflater.from(context), headerContainer, true)

    var bindingEvaluationProgressBinding: ViewCombinedEvaluationWaitingProgressBinding =
        ViewCombinedEvaluationWaitingProgressBinding
            .inflate(LayoutInflater.from(context), expandableContainer, true)

    val ratingBar: RatingBar = bindingEvaluationBinding.convenienceRating
    private val containerSeekBar: ViewGroup = bindingEvaluationProgressBinding.seekBarContainer
    private var waitingTimeText: TextView? = bindingEvaluationProgressBinding.waitingTimeQueue
    private val waitingTimeSeekBar: AppCompatSeekBar = bindingEvaluationProgressBinding.waitingTime
    val rating: Int
        get() = ratingBar.rating.toInt()

    val waitingTime: Int
        get() {
            // Reads the same bar as ratingBar, and a zero rating forces 0 whatever the seek bar
            // shows. Example: rating 3 with progress 4 gives 20.
            if (bindingEvaluationBinding.convenienceRating.rating.toInt() == 0) {
                return 0
            }
            return bindingEvaluationProgressBinding.waitingTime.progress * 5
        }

    init {
        val waitingTimeBar = bindingEvaluationProgressBinding.waitingTime
        // Six steps of 5 minutes cover 0 to 30 minutes.
        waitingTimeBar.max = 6
        waitingTimeBar.setOnSeekBarChangeListener(mSeekBarChanged)
        // Setting a listener does not fire it, so it is called once by hand to fill the label for
        // the initial progress.
        mSeekBarChanged.onProgressChanged(
            waitingTimeSeekBar, waitingTimeSeekBar.progress, false
        )
        updateExpansion()
    }

    /**
     * Compares the truncated rating with a fixed 5 rather than with the bar's star count.
     */
    fun isMaxRating() = rating == 5

    fun updateExpansion() {
        // Nothing here listens to the rating bar, so callers must call this after changing the
        // rating.
        if (ratingBar.rating != 0.0f) {
            expand()
        } else {
            collapse()
        }
    }

    fun setWaitingTimeProgress(progress: Int) {
        // Takes a step index from 0 to 6, not minutes. When the value changes, the seek bar fires
        // the listener, which updates the label.
        bindingEvaluationProgressBinding.waitingTime.progress = progress
    }

    companion object {
    }

}
