/*
 * Shows story progress as a horizontal row of FlatProgressBar segments, one per page and all of
 * equal width. Setting pagesCount rebuilds the row. setPage fills the segments before the current
 * page, and the start, pause and resume calls act only on the current segment. When a segment's
 * animation finishes, the shared listener reports its child index, or reports completion if it is
 * the last segment.
 */
package com.norroria.welreza.client.android.ui.stories.details

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.shared.widget.FlatProgressBar

class StoriesProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    var storyProgressListener: StoryProgressListener? = null
    /**
     * Every assignment recreates all segments and drops any running animation. page keeps its
     * value, so the fill is only placed again by a later setPage or updateBars.
     */
    var pagesCount = 1
        set(value) {
            field = value
            rebuildBars()
        }

    private var partGap = 0f
    private var barHeight = 0f
    private var page = 0

    /**
     * The finished segment is found by its child index. With three pages, finishing index 1
     * reports onPageSelected(1), and finishing index 2 reports onStoryComplete.
     */
    private val animationListener = object : FlatProgressBar.AnimationListener {
        override fun onAnimationFinished(view: FlatProgressBar) {
            val position = indexOfChild(view)
            if (position < childCount - 1) {
                storyProgressListener?.onPageSelected(position)
            } else {
                storyProgressListener?.onStoryComplete()
            }
        }
    }

    init {
        readAttributes(attrs)
        configureOrientation()
        rebuildBars()
    }

    private fun createBar(doesHaveGap: Boolean): FlatProgressBar {
        val progressBar = FlatProgressBar(context)
        // Zero width with weight 1 splits the row evenly. Only segments after the first get the
        // left margin, so gaps appear between segments and not at the edges.
        val params = LayoutParams(0, barHeight.toInt()).apply {
            weight = 1f
            if (doesHaveGap) leftMargin = partGap.toInt()
        }
        progressBar.layoutParams = params
        progressBar.setAnimationListener(animationListener)

        return progressBar
    }

    private fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.StoriesProgressBar).apply {
            partGap = getDimension(
                R.styleable.StoriesProgressBar_bar_part_gap,
                resources.getDimension(R.dimen.stories_bar_default_margin)
            )
            barHeight = getDimension(
                R.styleable.StoriesProgressBar_bar_height,
                resources.getDimension(R.dimen.stories_bar_default_height)
            )

            recycle()
        }
    }

    private fun configureOrientation() {
        orientation = HORIZONTAL
    }

    private fun rebuildBars() {
        // Resets the old segments and stops their animations before they are detached.
        updateBars()
        removeAllViews()
        repeat(pagesCount) { addView(createBar(it != 0)) }
    }

    /**
     * Returns null when no child sits at page, for example after pagesCount shrinks below it. The
     * start, pause and resume calls then do nothing.
     */
    private fun getCurrentBar() = getChildAt(page) as? FlatProgressBar

    fun pauseCurrentBar() {
        getCurrentBar()?.pauseAnimation()
    }

    fun updateBars() {
        repeat(pagesCount) {
            // With page 2 of 4, segments 0 and 1 become full and segments 2 and 3 empty. Every
            // segment is stopped, including the current one, so startCurrentBar is needed to
            // animate it again.
            val progress = if (it < page) 1f else 0f
            val child = getChildAt(it) as? FlatProgressBar
            child?.run {
                setProgress(progress)
                stopAnimation()
            }
        }
    }

    fun resumeCurrentBar() {
        getCurrentBar()?.resumeAnimation()
    }

    fun startCurrentBar() {
        getCurrentBar()?.startAnimation()
    }

    fun setPage(newPage: Int) {
        // A repeated or out-of-range page is ignored, and the segments stay as they are.
        if (page == newPage) return
        if (newPage >= 0 && newPage < pagesCount) {
            page = newPage
            updateBars()
        }
    }

    interface StoryProgressListener {
        fun onStoryComplete()
        fun onPageSelected(newPage: Int)
    }
}
