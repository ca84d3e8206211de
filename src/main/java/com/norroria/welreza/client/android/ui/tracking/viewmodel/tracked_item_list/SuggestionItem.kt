package com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list

/**
 * A suggestion row (sign-in, registered mail, e-mail, track list actions); its type is its view type.
 */
data class SuggestionItem(val type: ItemViewType) : ItemOnTrackedList() {
    override val itemViewType: ItemViewType
        get() = type
}
