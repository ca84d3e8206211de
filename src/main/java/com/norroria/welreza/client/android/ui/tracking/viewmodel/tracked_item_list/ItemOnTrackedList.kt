package com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list

/**
 * One row of the tracked items list.
 */
abstract class ItemOnTrackedList {
    abstract val itemViewType: ItemViewType
}
