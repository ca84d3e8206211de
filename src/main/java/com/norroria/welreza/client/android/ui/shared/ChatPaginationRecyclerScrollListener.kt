package com.norroria.welreza.client.android.ui.shared

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Used for chat-like recycler pagination.
 * On every scroll the position reported by the [LinearLayoutManager] is checked,
 * and if it is at or next to the last adapter item, the listener is asked to load new data.
 */
class ChatPaginationRecyclerScrollListener(
    private val mListener: PaginationListener
) : RecyclerView.OnScrollListener() {

    companion object {

        /**
         * True when the last visible position is the last item or the one before it, and there are more
         * than two items. With 10 items, positions 8 and 9 trigger. With 2 or fewer items, nothing
         * triggers.
         */
        private fun isNearBottom(recyclerView: RecyclerView): Boolean {
            return when (val layoutManager = recyclerView.layoutManager) {
                is LinearLayoutManager -> {
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    if (lastVisibleItemPosition == RecyclerView.NO_POSITION) {
                        false
                    }
                    else {
                        val adapter = recyclerView.adapter
                        if (adapter == null) {
                            false
                        }
                        else {
                            val lastItemPosition = adapter.itemCount - 1
                            (lastVisibleItemPosition == lastItemPosition ||
                                    lastVisibleItemPosition + 1 == lastItemPosition) &&
                                    lastItemPosition > 1
                        }
                    }
                }
                else -> {
                    // A null layoutManager also ends up here.
                    throw IllegalArgumentException("Can work only with LinearLayoutManager")
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Fires on every scroll event while near the bottom, so onLoadMore can be called many
        // times in a row.
        if (isNearBottom(recyclerView)) mListener.onLoadMore()
    }

    interface PaginationListener {
        fun onLoadMore()
    }
}
