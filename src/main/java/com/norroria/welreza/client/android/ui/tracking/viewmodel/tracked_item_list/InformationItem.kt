package com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list

/**
 * An information row (welcome, empty search, empty filter, incorrect barcode); its type is its view type.
 */
data class InformationItem(val type: ItemViewType) : ItemOnTrackedList() {
    override val itemViewType: ItemViewType
        get() = type
}
