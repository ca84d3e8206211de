/*
 * A RecyclerView adapter for a step indicator whose items alternate, with icon steps at even
 * positions and progress dividers at odd ones. Callers fill the backing list through steps and
 * must notify the adapter themselves. setStepInProgress swaps one item for a PROGRESS copy and
 * rebinds only that position. A divider bound in PROGRESS fills to its maximum over 500 ms and
 * then reports the step through DeliveryStatusStepAdapterAnimationListener. Icon holders pick a
 * static, animated or completed icon and a tint according to the item's state.
 */
package com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.lottie.applyTint
import com.norroria.welreza.client.android.databinding.ListItemPickingStatusStepBinding
import com.norroria.welreza.client.android.databinding.ListItemPickingStatusStepDividerBinding
import ru.welreza.android.utils.extensions.getColor
import ru.welreza.android.utils.extensions.isEven
import ru.welreza.android.utils.extensions.setImageResourceWithTint

class DeliveryStatusStepAdapter(
    private val animationListener: DeliveryStatusStepAdapterAnimationListener?,
) : RecyclerView.Adapter<DeliveryStatusStepAdapter.BaseDeliveryStatusStepViewHolder>() {

    /**
     * Holds icons and dividers interleaved in one list, so index parity decides which holder type
     * binds an item.
     */
    private val items = mutableListOf<StatusStep>()

    override fun getItemCount(): Int = items.size

    // Even positions hold step icons, odd positions hold the progress dividers between them
    override fun getItemViewType(position: Int) =
        if (position.isEven) 0 else 1

    /**
     * viewType 0 creates an icon holder and 1 a divider holder; getItemViewType never returns any
     * other value.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = when (viewType) {
        0 -> IconStepViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_picking_status_step, parent, false)
        )
        1 -> ProgressStepViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_picking_status_step_divider, parent, false),
        )
        else -> throw IllegalArgumentException("Unexpected view type: $viewType")
    }

    override fun onBindViewHolder(
        viewHolder: BaseDeliveryStatusStepViewHolder,
        position: Int,
    ) {
        viewHolder.bind(items[position])
    }

    /**
     * Returns the backing list itself, not a copy, so edits made through it bypass every notify
     * call.
     */
    val steps: MutableList<StatusStep>
        get() = items

    /**
     * stepPosition is one-based: setStepInProgress(2) changes items[1], the first divider, and a
     * value of 0 or larger than the list size throws IndexOutOfBoundsException.
     */
    fun setStepInProgress(stepPosition: Int) {
        val itemPosition = stepPosition - 1
        val item = items[itemPosition]
        // The item is replaced by a copy with the new state rather than changed in place.
        items[itemPosition] = item.copy(iconAnimationState = IconAnimationState.PROGRESS)
        // Only this position is rebound, which runs the PROGRESS branch of its holder.
        notifyItemChanged(itemPosition)
    }

    inner class IconStepViewHolder(private val view: View) : BaseDeliveryStatusStepViewHolder(view) {

        val binding by lazy { ListItemPickingStatusStepBinding.bind(view) }

        override fun bind(item: StatusStep) {

            val imageView = binding.statusStep

            (imageView.layoutParams as? FlexboxLayoutManager.LayoutParams)
                ?.flexShrink = 0f

            when (item.iconAnimationState) {

                IconAnimationState.NONE -> {
                    // With no static icon the recycled view keeps whatever image it showed before.
                    item.staticIconResId?.let {
                        imageView.setImageResourceWithTint(it, R.color.grayscale_stone)
                    }
                }

                IconAnimationState.PROGRESS -> {
                    // An animated icon takes priority over the static one; the tint is applied
                    // before playback starts.
                    if (item.animateIconResId != null) {
                        imageView.setAnimation(item.animateIconResId)
                        imageView.applyTint(imageView.getColor(R.color.common_xenon))
                        imageView.playAnimation()
                    } else if (item.staticIconResId != null) {
                        imageView.setImageResourceWithTint(item.staticIconResId, R.color.common_xenon)
                    }
                }

                IconAnimationState.COMPLETE -> {
                    if (item.animateIconResId != null) {
                        // Stops the animation, then shows the complete icon or, if there is none,
                        // tints the current frame. Without an animation, completeIconResId is used
                        // and staticIconResId is the fallback.
                        imageView.cancelAnimation()
                        item.completeIconResId
                            ?.let { imageView.setImageResourceWithTint(it, R.color.common_xenon) }
                            ?: imageView.applyTint(imageView.getColor(R.color.common_xenon))
                    } else {
                        item.completeIconResId?.let {
                            imageView.setImageResourceWithTint(it, R.color.common_xenon)
                        } ?: item.staticIconResId?.let {
                            imageView.setImageResourceWithTint(it, R.color.common_xenon)
                        }
                    }
                }

            }

        }

    }

    inner class ProgressStepViewHolder(private val view: View) : BaseDeliveryStatusStepViewHolder(view) {

        val binding by lazy { ListItemPickingStatusStepDividerBinding.bind(view) }

        override fun bind(item: StatusStep) {

            val progressBar = binding.divider

            when (item.iconAnimationState) {

                IconAnimationState.NONE -> {
                    // Resets instantly, without animation.
                    progressBar.progress = 0
                }

                IconAnimationState.PROGRESS -> {
                    // Animates from the current progress to max, and a new animation starts on
                    // every PROGRESS bind. doOnEnd also fires when the animation is cancelled.
                    ObjectAnimator
                        .ofInt(progressBar, "progress", progressBar.max)
                        .setDuration(500L)
                        .apply {
                            // The listener receives the item captured at bind time, whose state is
                            // still PROGRESS.
                            doOnEnd { animationListener?.onStepAnimationEnd(item) }
                        }
                        .start()
                }

                IconAnimationState.COMPLETE -> {
                    // Sets progress instantly, so a completed divider never animates.
                    progressBar.progress = progressBar.max
                }

            }

        }

    }

    abstract inner class BaseDeliveryStatusStepViewHolder(private val baseView: View) : RecyclerView.ViewHolder(baseView) {

        abstract fun bind(item: StatusStep)

    }

    /**
     * Told when a divider's fill animation ends.
     */
    interface DeliveryStatusStepAdapterAnimationListener {
        fun onStepAnimationEnd(step: StatusStep)
    }

    companion object

}
