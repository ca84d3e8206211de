package com.norroria.welreza.client.android.ui.calendarevent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * При каждом скролле собирает идентификаторы событий из видимых элементов списка
 * и передаёт их слушателю.
 */
class EventViewedScrollListener(
    private val listener: (eventsId: List<Long>) -> Unit
) : RecyclerView.OnScrollListener() {
    /**
     * Throws ClassCastException unless the layout manager is a LinearLayoutManager. Runs on every
     * scroll callback, so the same ids are reported again across calls.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lm = recyclerView.layoutManager as LinearLayoutManager
        val firstItemPosition = lm.findFirstVisibleItemPosition()
        val lastItemPosition = lm.findLastVisibleItemPosition()
        // The set removes duplicate ids within one call only.
        val set = mutableSetOf<Long>()
        for (i in firstItemPosition..lastItemPosition) {
            val vh = recyclerView.findViewHolderForAdapterPosition(i) as? Readable
            vh?.itemId?.let { set.add(it) }
        }
        listener(set.toList())
    }

    /**
     * Этот интерфейс нужен, чтобы скастовать элемент списка и прочитать его идентификатор.
     *
     * Вью холдеры, которые его не реализуют, пропускаются.
     */
    interface Readable {
        val itemId: Long?
    }
}
