package com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list

import android.os.Parcel
import android.os.Parcelable

/**
 * A row that the user can select, to remove it or bring it back from the archive.
 */
abstract class SelectableItemOnTrackedList : ItemOnTrackedList(), Parcelable {
    abstract val barcode: String
    abstract val isArchived: Boolean
    abstract val isForcedArchive: Boolean
    abstract var isSelected: Boolean
    abstract val isSelectable: Boolean
    abstract val consolidatedBarcodes: List<String>

    abstract fun isRemovable(): Boolean
    abstract fun isRestorable(): Boolean
    abstract fun withSelected(isSelected: Boolean?): SelectableItemOnTrackedList

    fun toggleSelected() {
        isSelected = !isSelected
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit
}
