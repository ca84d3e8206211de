/*
 * Hosts a horizontal stories carousel and a widget area inside one list row. The constructor sets
 * up the inner RecyclerView with a horizontal layout, spacing decoration and a StoriesAdapter
 * built from the Glide request manager and the click callback. setItems then feeds that adapter.
 * The widget holder is built on the first bindRalveNoWidget call and reused after that, and both
 * parts share the one inflated binding.
 */
package com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemStoriesBinding
import com.norroria.welreza.client.android.ui.ralveno.RalveNoWidgetCallbackListener
import com.norroria.welreza.client.android.ui.ralveno.RalveNoWidgetData
import com.norroria.welreza.client.android.ui.ralveno.RalvenoWidgetViewHolder
import com.norroria.welreza.client.android.ui.shared.decoration.HorizontalSpacesItemDecoration
import com.norroria.welreza.client.android.ui.stories.StoriesAdapter
import com.norroria.welreza.client.android.ui.tracking.StoriesSectionPm
import com.bumptech.glide.RequestManager

/**
 * ViewHolder для блока историй
 */
class StoriesViewHolder(

    private val binding: ListItemStoriesBinding,

    glideRequests: RequestManager,

    onClick: (StoriesSectionPm.StoryData) -> Unit,

    ralveNoWidgetCallbackListener: RalveNoWidgetCallbackListener,

    ) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(
            parent: ViewGroup,
            glideRequests: RequestManager,
            onClick: (StoriesSectionPm.StoryData) -> Unit,
            ralveNoWidgetCallbackListener: RalveNoWidgetCallbackListener
        ): StoriesViewHolder {

            // attachToRoot is false because RecyclerView attaches the item view itself. A view
            // that already had a parent would throw when RecyclerView added it.
            val binding = ListItemStoriesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return StoriesViewHolder(
                binding = binding,
                glideRequests = glideRequests,
                onClick = onClick,
                ralveNoWidgetCallbackListener = ralveNoWidgetCallbackListener
            )

        }

    }

    /**
     * Created lazily, so the widget binding is wired to the listener only on the first
     * bindRalveNoWidget call.
     */
    private val ralveNoWidgetHolder by lazy {
        createRalveNoWidgetHolder(
            listener = ralveNoWidgetCallbackListener
        )
    }

    private val storiesAdapter = StoriesAdapter(
        onStoryClick = onClick,
        glideRequests = glideRequests
    )

    init {

        binding.storiesList.layoutManager = LinearLayoutManager(
            binding.storiesList.context,
            RecyclerView.HORIZONTAL,
            false
        )

        // Spacing between stories comes from the spacebar_12dp dimension, converted to whole
        // pixels for the decoration.
        val margin = binding.storiesList.resources.getDimensionPixelSize(
            R.dimen.spacebar_12dp
        )

        binding.storiesList.addItemDecoration(
            HorizontalSpacesItemDecoration(margin)
        )

        // When the adapter reports a move, the carousel scrolls so that the index the item moved
        // from stays visible.
        storiesAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                binding.storiesList.scrollToPosition(fromPosition)
            }
        })

        binding.storiesList.adapter = storiesAdapter

    }

    private fun createRalveNoWidgetHolder(
        listener: RalveNoWidgetCallbackListener
    ): RalvenoWidgetViewHolder {

        return RalvenoWidgetViewHolder(
            binding = binding.pbWidget,
            ralveNoWidgetCallbackListener = listener
        )

    }

    fun setItems(items: List<Any?>) {
        // Entries of any other type, nulls included, are dropped before submission, so a mixed
        // list can be passed in as it is.
        storiesAdapter.submitList(items.filterIsInstance<StoriesSectionPm.StoryData>())
    }

    fun bindRalveNoWidget(data: RalveNoWidgetData) {
        // Each call rebinds the same widget holder with the new data.
        ralveNoWidgetHolder.bind(data = data)
    }

}
