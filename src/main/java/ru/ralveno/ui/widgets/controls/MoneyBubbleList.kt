/*
 * A horizontal RecyclerView that shows money amounts as bubbles, each item being an amount paired
 * with the second value that MoneyFormatter.format takes alongside it. The nested BubbleAdapter
 * holds the item list, builds themed BubbleViews and picks a plain or animated click listener for
 * each bind. BubbleSpacingDecoration adds the gaps between bubbles. The outer view's
 * onBubbleClicked and clickAnimated setters forward their values to the adapter, and setItems
 * replaces the adapter's list and rebinds everything.
 */
package ru.ralveno.ui.widgets.controls

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bubble.AnimatedBubbleListener
import bubble.BubbleClickListener
import bubble.BubbleView
import click.AnimatedClickListener
import ru.ralveno.utils.DimensionUtils
import money.MoneyFormatter
import ru.ralveno.sdk.R

class MoneyBubbleList(
    context: Context, attrs: AttributeSet?, defStyle: Int
) : RecyclerView(context, attrs, defStyle) {
    var onBubbleClicked: ((Pair<Double, String>) -> Unit)? = null
        set(value) {
            field = value
            bubbleAdapter.onBubbleClicked = value
        }

    var clickAnimated: Boolean = false
        set(value) {
            field = value
            bubbleAdapter.clickAnimated = value
        }

    /**
     * The init block assigns this to adapter, so the lazy value is created during construction,
     * while onBubbleClicked is still null; later values arrive through the setter.
     */
    private val bubbleAdapter by lazy {
        BubbleAdapter(context).apply {
            onBubbleClicked = this@MoneyBubbleList.onBubbleClicked
        }
    }

    init {
        layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = bubbleAdapter
        addItemDecoration(BubbleSpacingDecoration())
    }

    /**
     * Replaces the whole list rather than merging, then rebinds every item; an empty list leaves
     * the row empty.
     */
    fun setItems(items: List<Pair<Double, String>>) {
        bubbleAdapter.items.clear()
        bubbleAdapter.items.addAll(items)
        bubbleAdapter.notifyDataSetChanged()
    }

    class BubbleAdapter(context: Context? = null) : Adapter<ViewHolder>() {
        var onBubbleClicked: ((Pair<Double, String>) -> Unit)? = null
        var clickAnimated: Boolean = false
        val items = ArrayList<Pair<Double, String>>()
        /**
         * Loaded once per adapter and shared by every animated click listener; stays null when no
         * context is given, which makes every bind use the plain listener.
         */
        var animation: Animation? =
            if (context != null) {
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.button_click_animation
                )
            } else null

        inner class BubbleViewHolder(val bubbleView: BubbleView) :
            ViewHolder(bubbleView)

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): ViewHolder {
            /**
             * The style is applied both as the theme wrapper and as the default style, so the
             * bubble's attributes come from Bubble_Money either way.
             */
            return BubbleViewHolder(
                BubbleView(
                    ContextThemeWrapper(
                        parent.context, R.style.Bubble_Money
                    ),
                    null, R.style.Bubble_Money
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates BubbleViewHolder.
            val bubbleViewHolder = holder as BubbleViewHolder
            // getOrNull makes an out-of-range position leave the holder unchanged instead of
            // throwing.
            items.getOrNull(position)?.also {
                bubbleViewHolder.bubbleView.text =
                    MoneyFormatter.format(it.first, it.second)

                val animationInst = animation
                // The animated path needs both the flag and a loaded animation, so an adapter
                // built without a context never animates, even with clickAnimated set.
                if (clickAnimated && animationInst != null) {
                    val listener = AnimatedBubbleListener(bubbleViewHolder, it)
                    val animatedClickListener = AnimatedClickListener(listener).apply {
                        animation = animationInst
                    }
                    bubbleViewHolder.bubbleView.setOnClickListener(animatedClickListener)
                } else {
                    bubbleViewHolder.bubbleView.setOnClickListener(
                        BubbleClickListener(bubbleViewHolder, it)
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    class BubbleSpacingDecoration : ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            // For example, position 0 gets no offset and position 3 gets dpToPx(8) on its left, so
            // the 8 dp gap appears only between bubbles and never before the first.
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) {
                // View has no adapter position, leave the offsets untouched
                return
            }

            // The first item gets no leading offset
            if (position == 0) {
                outRect.set(0, 0, 0, 0)
            } else {
                outRect.set(DimensionUtils.dpToPx(8), 0, 0, 0)
            }
        }

    }
}
