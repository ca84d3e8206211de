package com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list

/**
 * An advertising row; its content is bound by the mobile ads delegate's holder.
 */
data class AdvertisingItem(
    val type: String,
    val content: Any?
) : ItemOnTrackedList() {
    override val itemViewType: ItemViewType = ItemViewType.ADVERTING
}
