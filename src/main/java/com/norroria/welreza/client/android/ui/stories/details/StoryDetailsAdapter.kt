/*
 * Feeds stories to a RecyclerView through a ListAdapter whose diff matches items by storyId or
 * sumkStoryId and compares them by pages and liked. A change in liked alone arrives as a
 * RatingPayload, which rebinds only the rating. The START_ANIMATION payload from updateItem starts
 * a bound holder without a full bind. Full binds pass the stored insets and restart the initial
 * story at its first page, and detached holders are stopped.
 */
package com.norroria.welreza.client.android.ui.stories.details

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.norroria.welreza.client.android.ui.tracking.StoriesSectionPm
import com.norroria.welreza.client.android.ui.tracking.StoriesSectionPm.StoryData
import com.bumptech.glide.RequestManager
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.entities.stories.SumkStory

class StoryDetailsAdapter(
    private val initialStoryId: Int?,
    private val initialSumkStoryId: SumkStory.SumkId?,
    private val statusBarHeight: Int,
    private val imageLoader: RequestManager,
    private val analyticsManager: AnalyticsManager,
    private val openLinkAction: (StoryDetailsPm.PageLinkData) -> Unit,
    private val ratingAction: (StoryDetailsPm.StoryRatingData) -> Unit,
    private val previousStoryAction: () -> Unit,
    private val nextStoryAction: () -> Unit,
    private val pageDataAction: (StoriesSectionPm.PageData) -> Unit,
    private val dismissAction: () -> Unit,
) : ListAdapter<StoryData, StoryDetailsViewHolder>(object : DiffUtil.ItemCallback<StoryData>() {

    override fun areItemsTheSame(oldItem: StoryData, newItem: StoryData): Boolean {
        return when {
            // storyId takes precedence: when both items have one, sumkStoryId is not compared. An
            // item with only a storyId never matches one with only a sumkStoryId, and two items
            // with neither id never match.
            oldItem.storyId != null && newItem.storyId != null -> oldItem.storyId == newItem.storyId
            oldItem.sumkStoryId != null && newItem.sumkStoryId != null -> oldItem.sumkStoryId == newItem.sumkStoryId
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: StoryData, newItem: StoryData): Boolean = oldItem.isSameStory(newItem)

    override fun getChangePayload(oldItem: StoryData, newItem: StoryData): Any? {
        // When only liked differs, only the new rating is sent. Otherwise the default payload is used,
        // which leads to a full rebind.
        return if (oldItem.liked != newItem.liked && oldItem.pages == newItem.pages) {
            RatingPayload(newItem.liked)
        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }
}) {
    // Set by applyInsets and passed to every full bind. Both stay 0 until insets are applied.
    private var topInset: Int = 0
    private var bottomInset: Int = 0

    override fun onBindViewHolder(holder: StoryDetailsViewHolder, position: Int) {
        val storyData = getItem(position)
        holder.bindItem(storyData, topInset, bottomInset)

        // The null checks keep an item without an id from matching a null initial id.
        val isSameStoryId = storyData.storyId != null && storyData.storyId == initialStoryId
        val isSameSumkId = storyData.sumkStoryId != null && storyData.sumkStoryId == initialSumkStoryId

        // The story the screen was opened with starts from its first page
        if (isSameStoryId || isSameSumkId) {
            // This runs on every full bind of this item, including the rebinds caused by
            // applyInsets or by a change to its pages.
            holder.startAt(0)
        }
    }

    override fun onBindViewHolder(holder: StoryDetailsViewHolder, position: Int, payloads: MutableList<Any>) {
        // RecyclerView passes an empty list when it needs a full bind, so this falls back to the
        // two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Several payloads can arrive merged into one list. Each is applied in order, and
            // unrecognised ones are ignored.
            payloads.forEach {
                if (it == StoryDetailsViewHolder.Action.START_ANIMATION) {
                    holder.start()
                }
                if (it is RatingPayload) {
                    holder.bindRating(it.isLiked)
                }
            }
        }
    }

    // getItemViewType is not overridden, so viewType is unused and every holder gets the same
    // callbacks.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryDetailsViewHolder {
        return StoryDetailsViewHolder.create(
            parent = parent,
            topMargin = statusBarHeight,
            glideRequests = imageLoader,
            analyticsManager = analyticsManager,
            onPageLinkClick = openLinkAction,
            onStoryRated = ratingAction,
            onPrevStory = previousStoryAction,
            onNextStory = nextStoryAction,
            onPageChanged = pageDataAction,
            onCloseClicked = dismissAction,
        )
    }

    override fun onViewDetachedFromWindow(holder: StoryDetailsViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // A page that leaves the window stops its progress and pending loads.
        holder.stop()
    }

    /**
     * Every holder is bound with the bar insets, so all items are rebound.
     */
    fun applyInsets(top: Int, bottom: Int) {
        topInset = top
        bottomInset = bottom
        notifyDataSetChanged()
    }

    /**
     * Starts the story at position.
     */
    fun updateItem(position: Int) {
        // The payload routes this change to the payload overload, which calls start instead of
        // binding the data again.
        notifyItemChanged(position, StoryDetailsViewHolder.Action.START_ANIMATION)
    }

    // Carries only the new liked value, which may be null, for bindRating.
    data class RatingPayload(
        val isLiked: Boolean?
    )
}

/**
 * Serves as areContentsTheSame, so only pages and liked decide whether a matched item is rebound.
 */
fun StoryData.isSameStory(other: StoryData): Boolean {
    return pages == other.pages && liked == other.liked
}
