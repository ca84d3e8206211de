package com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list

import com.norroria.welreza.client.android.ui.ralveno.RalveNoWidgetData

/**
 * Row with the stories carousel and the RalveNo widget under it.
 */
data class StoriesItem(
    val items: List<Any?>?,
    val ralveNoWidget: RalveNoWidgetData
) : ItemOnTrackedList() {
    override val itemViewType: ItemViewType = ItemViewType.STORIES
}
