package com.norroria.welreza.client.android.ui.stories.details

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.norroria.welreza.client.android.ui.tracking.StoriesSectionPm.StoryData
import ru.welreza.android.data.http.client.GlideRequests
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.entities.stories.SumkStory

class StoryDetailsAdapter(
    private val storyId: Int?,
    private val sumkId: SumkStory.SumkId?,
    private val sectionId: Int,
    private val glideRequests: GlideRequests,
    private val analyticsManager: AnalyticsManager,
    private val onPageLinkClick: (url: String) -> Unit,
    private val onStoryRated: (like: Boolean) -> Unit,
    private val onPrevStory: () -> Unit,
    private val onNextStory: () -> Unit,
    private val onPageChanged: (pageIndex: Int) -> Unit,
    private val onCloseClicked: () -> Unit,
) : ListAdapter<StoryData, StoryDetailsViewHolder>(object : DiffUtil.ItemCallback<StoryData>() {

    override fun areItemsTheSame(oldItem: StoryData, newItem: StoryData): Boolean {
        // storyId is compared when both items have one. Otherwise sumkStoryId is compared. Items
        // that share neither id are never the same item.
        return when {
            oldItem.storyId != null && newItem.storyId != null -> oldItem.storyId == newItem.storyId
            oldItem.sumkStoryId != null && newItem.sumkStoryId != null -> oldItem.sumkStoryId == newItem.sumkStoryId
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: StoryData, newItem: StoryData): Boolean = oldItem.isSameStory(newItem)

    override fun getChangePayload(oldItem: StoryData, newItem: StoryData): Any? {
        // When liked differs, only the new rating is sent. Otherwise the default payload is used,
        // which leads to a full rebind.
        return if (oldItem.liked != newItem.liked) {
            RatingPayload(newItem.liked)
        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }
}) {
    private var viewportWidth: Int = 0
    private var viewportHeight: Int = 0

    private var animatedPosition: Int = 0

    override fun onBindViewHolder(holder: StoryDetailsViewHolder, position: Int) {
        val storyData = getItem(position)
        holder.bind(storyData, viewportWidth, viewportHeight)

        // A null id never matches, even when the adapter's own id is also null.
        val isSameStoryId = storyData.storyId != null && storyData.storyId == storyId
        val isSameSumkId = storyData.sumkStoryId != null && storyData.sumkStoryId == sumkId

        // The story the screen was opened with starts from its first page
        if (isSameStoryId || isSameSumkId) {
            holder.showPage(0)
        }
    }

    override fun onBindViewHolder(holder: StoryDetailsViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind. Otherwise only START_ANIMATION and
        // RatingPayload are acted on, and other payloads are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                if (it == StoryDetailsViewHolder.Action.START_ANIMATION) {
                    holder.startAnimation()
                }
                if (it is RatingPayload) {
                    holder.updateRating(it.isLiked)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryDetailsViewHolder {
        return StoryDetailsViewHolder.create(
            parent = parent,
            sectionId = sectionId,
            glideRequests = glideRequests,
            analyticsManager = analyticsManager,
            onPageLinkClick = onPageLinkClick,
            onStoryRated = onStoryRated,
            onPrevStory = onPrevStory,
            onNextStory = onNextStory,
            onPageChanged = onPageChanged,
            onCloseClicked = onCloseClicked,
        )
    }

    override fun onViewDetachedFromWindow(holder: StoryDetailsViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Lets the holder react when its view leaves the window.
        holder.onViewDetached()
    }

    fun setViewport(width: Int, height: Int) {
        viewportWidth = width
        viewportHeight = height
        // Every holder is bound with the viewport size, so all items are rebound.
        notifyDataSetChanged()
    }

    fun animateItem(position: Int) {
        animatedPosition = position
        notifyItemChanged(position, StoryDetailsViewHolder.Action.START_ANIMATION)
    }

    data class RatingPayload(
        val isLiked: Boolean?
    )
}

/**
 * Content equality looks only at pages and liked.
 */
fun StoryData.isSameStory(other: StoryData): Boolean {
    return pages == other.pages && liked == other.liked
}
