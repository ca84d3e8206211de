/*
 * List adapter for story thumbnails, diffed with DiffUtil. Items match by storyId when both have
 * one, otherwise by sumkStoryId. Their contents are compared with isSameStory. The adapter itself
 * is the click listener given to every holder, and it reads the clicked story from the view tag
 * that the holder sets in bind.
 */
package com.norroria.welreza.client.android.ui.stories

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.norroria.welreza.client.android.ui.tracking.StoriesSectionPm

import com.bumptech.glide.RequestManager

class StoriesAdapter(
    private val onStoryClick: (StoriesSectionPm.StoryData) -> Unit,
    private val glideRequests: RequestManager
) : ListAdapter<StoriesSectionPm.StoryData, StoryViewHolder>(
    object : DiffUtil.ItemCallback<StoriesSectionPm.StoryData>() {

        override fun areItemsTheSame(
            oldItem: StoriesSectionPm.StoryData,
            newItem: StoriesSectionPm.StoryData
        ): Boolean {
            return when {
                // Example: old storyId null, new storyId present, so the check falls through to
                // sumkStoryId. If neither id is present on both sides, the items count as
                // different and are redrawn as a remove plus insert.
                oldItem.storyId != null && newItem.storyId != null ->
                    oldItem.storyId == newItem.storyId
                oldItem.sumkStoryId != null && newItem.sumkStoryId != null ->
                    oldItem.sumkStoryId == newItem.sumkStoryId
                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: StoriesSectionPm.StoryData,
            newItem: StoriesSectionPm.StoryData
        ): Boolean {
            return oldItem.isSameStory(newItem)
        }
    }
), View.OnClickListener {
    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        return StoryViewHolder.create(parent, glideRequests, this)
    }

    override fun onClick(v: View?) {
        // The tag is the StoryData that StoryViewHolder.bind stored on the image view.
        onStoryClick((v?.tag as StoriesSectionPm.StoryData))
    }
}
