package com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list

/**
 * Row for a consolidated group of items: its id, the group barcode, the barcodes it holds and
 * the group's status line.
 */
data class ConsolidatedItem(
    val id: String,
    override val barcode: String,
    val statusMessage: String?,
    override val consolidatedBarcodes: List<String> = emptyList(),
    override var isSelected: Boolean = false,
    override val isArchived: Boolean = false,
    override val isForcedArchive: Boolean = false
) : SelectableItemOnTrackedList() {

    override val itemViewType: ItemViewType = ItemViewType.CONSOLIDATED

    override val isSelectable: Boolean = true

    override fun isRemovable(): Boolean = !isArchived && isSelected

    override fun isRestorable(): Boolean = isArchived && isForcedArchive && isSelected

    override fun withSelected(isSelected: Boolean?) = copy(isSelected = isSelected ?: this.isSelected)
}
