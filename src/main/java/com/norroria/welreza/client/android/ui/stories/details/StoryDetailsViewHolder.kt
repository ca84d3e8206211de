/*
 * Shows one story as a sequence of pages inside a RecyclerView row. Each page's image is loaded
 * with Glide, and the page's text and colors are bound once that image arrives. A segmented
 * progress bar times each page. The holder is both the progress bar's listener and the Glide
 * request listener, so bar events and load results all act on the same state: currentPage,
 * isImageReady and isStarted. The current bar runs only once the image is ready and start or
 * startAt has been called; notifyPageChanged checks both. Taps on the outer thirds of the screen
 * change pages or hand off to the previous or next story.
 */
package com.norroria.welreza.client.android.ui.stories.details

import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemStoryDetailsBinding
import com.norroria.welreza.client.android.ui.tracking.StoriesSectionPm
import com.bumptech.glide.RequestManager
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.utils.extensions.getColorStateList
import ru.welreza.android.utils.extensions.getDrawable
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeInvisible
import ru.welreza.android.utils.extensions.makeVisible

/**
 * Instances come only from create. The topMargin passed here is a fixed progress-bar margin
 * applied once in init, separate from the per-item margins that bindItem receives.
 */
class StoryDetailsViewHolder private constructor(
    private val binding: ListItemStoryDetailsBinding,
    private val topMargin: Int,
    private val glideRequests: RequestManager,
    private val analyticsManager: AnalyticsManager,
    private val onPageLinkClick: (StoryDetailsPm.PageLinkData) -> Unit,
    private val onStoryRated: (StoryDetailsPm.StoryRatingData) -> Unit,
    private val onPrevStory: () -> Unit,
    private val onNextStory: () -> Unit,
    private val onPageChanged: (StoriesSectionPm.PageData) -> Unit,
    private val onCloseClicked: () -> Unit,
) : RecyclerView.ViewHolder(binding.root), StoriesProgressBar.StoryProgressListener, RequestListener<Drawable> {

    enum class Action {
        START_ANIMATION,
    }

    /**
     * Holds the pending next-page preload posted on storyPageImage. It is kept so that
     * schedulePreload and stop can remove it before it fires.
     */
    private var pageChangeRunnable: Runnable? = null
    /**
     * Shows the loading spinner. showLoading posts it with a delay, and hideProgressBar and stop
     * remove it, so loads that finish quickly never show the spinner.
     */
    private val progressRunnable = Runnable { binding.progressBar.makeVisible() }
    /**
     * Set by bindItem. The tap handlers, retry and currentPageData all read it, so none of them
     * may run before the first bindItem.
     */
    private lateinit var item: StoriesSectionPm.StoryData
    /**
     * Index into item.pages and into the progress bar's segments; bindItem resets it to 0.
     */
    private var currentPage = 0
    /**
     * The current bar starts only when both this and isImageReady are true. Whichever becomes true
     * second triggers startCurrentBar through notifyPageChanged.
     */
    private var isStarted = false
    private var isImageReady = false
    /**
     * Target of the latest page load. It is cleared before the next load so that the earlier
     * page's request is cancelled.
     */
    private var pageTarget: CustomTarget<Drawable>? = null
    private val analyticsLocation = R.string.ym_location_stories_details

    init {
        val gestureDetector = GestureDetectorCompat(
            itemView.context,
            object : GestureDetector.OnGestureListener {
                // Returning false does not cut off later events, because the container's touch
                // listener consumes every event itself.
                override fun onDown(e: MotionEvent): Boolean = false
                override fun onShowPress(e: MotionEvent) = Unit
                override fun onLongPress(e: MotionEvent) = Unit

                override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean =
                    false

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    // Example with width 1080: taps at x < 360 go back and taps at x > 720 go
                    // forward. The middle band from 360 to 720 does nothing and returns false.
                    val leftRegionTap = e.x < itemView.width / 3
                    val rightRegionTap = e.x > itemView.width * 2 / 3

                    if (leftRegionTap) {
                        analyticsManager.reportMetric(
                            analyticsLocation,
                            R.string.ym_target_left_part_of_screen,
                            R.string.ym_id_tap,
                        )
                        // On the first page, a left tap leaves the story through onPrevStory
                        // instead of changing page.
                        if (currentPage - 1 >= 0) {
                            goToPreviousPage()
                        } else {
                            onPrevStory.invoke()
                        }
                        return true
                    } else if (rightRegionTap) {
                        analyticsManager.reportMetric(
                            analyticsLocation,
                            R.string.ym_target_right_part_of_screen,
                            R.string.ym_id_tap,
                        )
                        // Bounded by the progress bar's child count rather than item.pages.
                        // goToNextPage checks item.pages again before it moves.
                        if (currentPage + 1 < binding.storiesProgressBar.childCount) {
                            goToNextPage(item)
                        } else {
                            onNextStory.invoke()
                        }
                        return true
                    }

                    return false
                }

                override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean =
                    false
            },
        )

        // A press pauses the current bar and release or cancel resumes it, so holding a finger
        // freezes the page. Every event is then fed to the gesture detector, and returning true
        // keeps the whole gesture on the container.
        binding.container.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.storiesProgressBar.pauseCurrentBar()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.storiesProgressBar.resumeCurrentBar()
            }
            gestureDetector.onTouchEvent(event)
            true
        }

        // Apply margins
        binding.storiesProgressBar.apply {
            // This margin comes from the constructor and is applied once; bindItem sets the
            // per-item margins of progressBar and the footer.
            updateLayoutParams<MarginLayoutParams> {
                topMargin = this@StoryDetailsViewHolder.topMargin
            }
        }
        binding.closeButton.setOnClickListener {
            analyticsManager.reportMetric(
                analyticsLocation,
                R.string.ym_target_button_close,
                R.string.ym_id_tap,
            )
            onCloseClicked.invoke()
        }
        // Reloads the page at currentPage without moving the progress bar.
        binding.retryImage.setOnClickListener { loadPage(currentPageData()) }
    }

    /**
     * Resets to the first page and begins loading its image right away. isStarted is left
     * unchanged, so the bar waits for start or startAt. An item with no pages fails here, because
     * currentPageData indexes page 0.
     */
    fun bindItem(item: StoriesSectionPm.StoryData, topMargin: Int, bottomMargin: Int) {
        this.item = item
        currentPage = 0
        val page = currentPageData()
        // Apply margins
        binding.progressBar.updateLayoutParams<MarginLayoutParams> {
            this.topMargin = topMargin
        }
        binding.footerButtonsLayout.updateLayoutParams<MarginLayoutParams> {
            this.bottomMargin = bottomMargin
        }
        // Bind data
        binding.storiesProgressBar.pagesCount = item.pages.size
        binding.storiesProgressBar.storyProgressListener = this
        // These listeners capture this item, so they are replaced on every bind of a recycled
        // holder.
        binding.likeButton.setOnClickListener { onLikeClicked(item) }
        binding.dislikeButton.setOnClickListener { onDislikeClicked(item) }
        bindRating(item.liked)
        showPage(page)
    }

    /**
     * A null rating clears both buttons; true checks only like and false checks only dislike.
     */
    fun bindRating(liked: Boolean?) {
        binding.likeButton.isChecked = (liked == true)
        binding.dislikeButton.isChecked = (liked == false)
    }

    /**
     * If the image is already loaded, the bar starts here. Otherwise onResourceReady starts it
     * later, through the same notifyPageChanged call.
     */
    fun start() {
        isStarted = true
        binding.storiesProgressBar.setPage(currentPage)
        notifyPageChanged()
    }

    /**
     * page must be a valid index into item.pages, since notifyPageChanged reads currentPageData.
     */
    fun startAt(page: Int) {
        currentPage = page
        start()
    }

    /**
     * Cancels the pending preload and spinner. Clearing isStarted means a later image arrival no
     * longer starts the bar.
     */
    fun stop() {
        binding.storiesProgressBar.updateBars()
        binding.storyPageImage.removeCallbacks(pageChangeRunnable)
        binding.progressBar.removeCallbacks(progressRunnable)
        isStarted = false
    }

    /**
     * Stops the running page, so the story starts again from its progress when next shown.
     */
    fun refresh() = stop()

    // StoryProgressListener

    override fun onPageSelected(newPage: Int) {
        goToNextPage(item)
    }

    /**
     * Once the bar finishes the last segment, control passes to the next story.
     */
    override fun onStoryComplete() {
        onNextStory.invoke()
    }

    // RequestListener

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // Keeping isImageReady false stops notifyPageChanged from starting the bar while the retry
        // button is shown. Returning false lets Glide carry on with its normal failure handling.
        showError(binding)
        isImageReady = false
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Binds the text of the page at currentPage and may start the bar. The target's size is
        // then reused to preload the next page at the same dimensions.
        showContent(binding)
        isImageReady = true
        notifyPageChanged()
        target?.getSize { width, height ->
            schedulePreload(width, height)
        }
        // Returning false lets Glide still deliver the drawable to the CustomTarget, which is what
        // puts it into storyPageImage.
        return false
    }

    /**
     * isDark selects obsidian text, the dark gradient and dark buttons; otherwise the page gets
     * cotton text and the light gradient.
     */
    private fun bindPageContent(data: StoriesSectionPm.PageData) = with(binding) {
        // Reset background
        contentLayout.background = null
        // Show content
        title.setText(data.title)
        text.setText(data.description)
        goToLinkButton.apply {
            setText(data.linkTitle)
            val linkUrl = data.linkUrl
            // The link button appears only when both the title and the URL exist. Otherwise its
            // listener is cleared, so a recycled holder cannot open an earlier page's link.
            if (data.linkTitle != null && linkUrl != null) {
                setOnClickListener { onGoToLinkClicked(data, linkUrl) }
                makeVisible()
            } else {
                setOnClickListener(null)
                makeGone()
            }
        }
        title.setTextColor(
            itemView.getColorStateList(
                if (data.isDark) {
                    R.color.constant_obsidian
                } else {
                    R.color.constant_cotton
                },
            ),
        )
        text.setTextColor(
            itemView.getColorStateList(
                if (data.isDark) {
                    R.color.constant_obsidian
                } else {
                    R.color.constant_cotton
                },
            ),
        )
        // Change background
        contentLayout.background = contentLayout.getDrawable(
            if (data.isDark) {
                R.drawable.gradient_story_details_body_dark
            } else {
                R.drawable.gradient_story_details_body_light
            },
            null,
        )
        // Change colors in buttons
        footerButtonsLayout.apply {
            likeButton.setDark(data.isDark)
            dislikeButton.setDark(data.isDark)
            goToLinkButton.setDark(data.isDark)
        }
    }

    /**
     * Reports the tap, then passes the story and page identifiers from item and data together with
     * the URL.
     */
    private fun onGoToLinkClicked(data: StoriesSectionPm.PageData, linkUrl: String) {
        analyticsManager.reportMetric(
            analyticsLocation,
            R.string.ym_target_button_link,
            R.string.ym_id_tap,
        )
        onPageLinkClick.invoke(
            StoryDetailsPm.PageLinkData(
                item.storyId,
                data.pageId,
                item.sumkStoryId,
                data.sumkPageId,
                linkUrl,
            ),
        )
    }

    /**
     * Hides the spinner, image and text, leaving only the retry button visible.
     */
    private fun showError(binding: ListItemStoryDetailsBinding) {
        hideProgressBar(binding)
        binding.storyPageImage.makeInvisible()
        binding.contentLayout.makeInvisible()
        binding.retryImage.makeVisible()
    }

    /**
     * Throws if currentPage is outside item.pages.
     */
    private fun currentPageData(): StoriesSectionPm.PageData = item.pages[currentPage]

    private fun showPage(data: StoriesSectionPm.PageData) {
        binding.storiesProgressBar.setPage(currentPage)
        loadPage(data)
    }

    /**
     * Resets isImageReady so the bar waits for the new image. Glide calls this holder's listener
     * before it delivers the drawable to the CustomTarget below.
     */
    private fun loadPage(data: StoriesSectionPm.PageData) {
        showLoading(binding)
        isImageReady = false
        pageTarget?.let { glideRequests.clear(it) }
        pageTarget = glideRequests
            .load(data.imageUrl)
            .transition(DrawableTransitionOptions().crossFade())
            .listener(this)
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) = Unit
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // Example: a 1080×1920 image has a ratio of 0.5625, which counts as tall and
                    // gets MATRIX. A 1080×1080 image has a ratio of 1.0 and gets CENTER_CROP.
                    val isTallImage = isTallImage(resource.intrinsicWidth, resource.intrinsicHeight)
                    binding.storyPageImage.scaleType = if (isTallImage) {
                        ImageView.ScaleType.MATRIX
                    } else {
                        ImageView.ScaleType.CENTER_CROP
                    }
                    binding.storyPageImage.setImageDrawable(resource)
                }
            })
    }

    /**
     * The spinner appears only after the delay, while the image and text are hidden and retry is
     * removed straight away.
     */
    private fun showLoading(binding: ListItemStoryDetailsBinding) {
        showProgressBarDelayed(binding)
        binding.storyPageImage.makeInvisible()
        binding.contentLayout.makeInvisible()
        binding.retryImage.makeGone()
    }

    /**
     * Replaces any pending preload, so only the latest loaded page schedules one, 300 ms after its
     * image is ready.
     */
    private fun schedulePreload(width: Int, height: Int) {
        binding.storyPageImage.removeCallbacks(pageChangeRunnable)
        pageChangeRunnable = Runnable { preloadNextPage(width, height) }
        binding.storyPageImage.postDelayed(pageChangeRunnable, 300)
    }

    /**
     * Does nothing on the last page. Preloading at the displayed target's size lets the next
     * showPage be served from Glide's cache.
     */
    private fun preloadNextPage(width: Int, height: Int) {
        val nextPage = currentPage + 1
        if (nextPage < item.pages.size) {
            glideRequests
                .load(item.pages[nextPage].imageUrl)
                .preload(width, height)
        }
    }

    /**
     * Guarded so that on the last page nothing happens. The tap handler covers that case by
     * calling onNextStory instead.
     */
    private fun goToNextPage(story: StoriesSectionPm.StoryData) {
        if (story.pages.size > currentPage + 1) {
            currentPage += 1
            showPage(currentPageData())
            notifyPageChanged()
        }
    }

    /**
     * Guarded against going below page 0. A left tap on page 0 calls onPrevStory instead.
     */
    private fun goToPreviousPage() {
        if (currentPage > 0) {
            currentPage -= 1
            showPage(currentPageData())
            notifyPageChanged()
        }
    }

    /**
     * Re-posting restarts the 500 ms delay. For example, a load that ends after 200 ms cancels the
     * spinner before it ever appears.
     */
    private fun showProgressBarDelayed(binding: ListItemStoryDetailsBinding) {
        binding.progressBar.removeCallbacks(progressRunnable)
        binding.progressBar.postDelayed(progressRunnable, 500)
    }

    /**
     * The page is reported on every change, even before its image loads, while the bar itself
     * waits for both flags.
     */
    private fun notifyPageChanged() {
        onPageChanged.invoke(currentPageData())
        if (isImageReady && isStarted) {
            binding.storiesProgressBar.startCurrentBar()
        }
    }

    /**
     * Removing the pending runnable stops a delayed spinner from appearing after the content is
     * already shown.
     */
    private fun hideProgressBar(binding: ListItemStoryDetailsBinding) {
        binding.progressBar.removeCallbacks(progressRunnable)
        binding.progressBar.makeGone()
    }

    /**
     * The text is bound from the page at currentPage at the moment the load finishes, not when it
     * was requested.
     */
    private fun showContent(binding: ListItemStoryDetailsBinding) {
        hideProgressBar(binding)
        binding.storyPageImage.makeVisible()
        binding.contentLayout.makeVisible()
        binding.retryImage.makeGone()
        bindPageContent(currentPageData())
    }

    /**
     * A checked like rates the story true and unchecks dislike, so at most one of the two stays
     * checked. An unchecked like sends null, which clears the rating.
     */
    private fun onLikeClicked(data: StoriesSectionPm.StoryData) {
        val isLiked = binding.likeButton.isChecked
        analyticsManager.reportMetric(
            analyticsLocation,
            R.string.ym_target_toggle_like,
            if (isLiked) R.string.ym_id_success else R.string.ym_id_cancel,
        )
        if (isLiked) {
            onStoryRated.invoke(
                StoryDetailsPm.StoryRatingData(
                    data.storyId,
                    data.sumkStoryId,
                    true,
                ),
            )
            if (binding.dislikeButton.isChecked) {
                binding.dislikeButton.isChecked = false
            }
        } else {
            onStoryRated.invoke(
                StoryDetailsPm.StoryRatingData(
                    data.storyId,
                    data.sumkStoryId,
                    null,
                ),
            )
        }
    }

    /**
     * Mirrors onLikeClicked: a checked dislike rates false and unchecks like, and an unchecked
     * dislike sends null.
     */
    private fun onDislikeClicked(data: StoriesSectionPm.StoryData) {
        val isDisliked = binding.dislikeButton.isChecked
        analyticsManager.reportMetric(
            analyticsLocation,
            R.string.ym_target_toggle_dislike,
            if (isDisliked) R.string.ym_id_success else R.string.ym_id_cancel,
        )
        if (isDisliked) {
            onStoryRated.invoke(
                StoryDetailsPm.StoryRatingData(
                    data.storyId,
                    data.sumkStoryId,
                    false,
                ),
            )
            if (binding.likeButton.isChecked) {
                binding.likeButton.isChecked = false
            }
        } else {
            onStoryRated.invoke(
                StoryDetailsPm.StoryRatingData(
                    data.storyId,
                    data.sumkStoryId,
                    null,
                ),
            )
        }
    }

    companion object {

        private const val TALL_IMAGE_FACTOR = 0.5625f // 9/16

        private fun isTallImage(width: Int, height: Int): Boolean {
            // Float division means a height of 0 gives Infinity for a positive width. That fails
            // the comparison, so such an image is treated as not tall.
            return width.toFloat() / height <= TALL_IMAGE_FACTOR
        }

        /**
         * Inflates the row without attaching it to parent, then forces its height to MATCH_PARENT.
         */
        fun create(
            parent: ViewGroup,
            topMargin: Int,
            glideRequests: RequestManager,
            analyticsManager: AnalyticsManager,
            onPageLinkClick: (StoryDetailsPm.PageLinkData) -> Unit,
            onStoryRated: (StoryDetailsPm.StoryRatingData) -> Unit,
            onPrevStory: () -> Unit,
            onNextStory: () -> Unit,
            onPageChanged: (StoriesSectionPm.PageData) -> Unit,
            onCloseClicked: () -> Unit,
        ): StoryDetailsViewHolder {
            return StoryDetailsViewHolder(
                ListItemStoryDetailsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ).apply { root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT }, // a page fills the pager
                topMargin,
                glideRequests,
                analyticsManager,
                onPageLinkClick,
                onStoryRated,
                onPrevStory,
                onNextStory,
                onPageChanged,
                onCloseClicked,
            )
        }
    }
}
