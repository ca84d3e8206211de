package ru.welreza.android.domain.model.moreitems

import com.google.gson.annotations.SerializedName

data class MoreItemsInfo constructor(
    @SerializedName("more_items")
    val moreItems: List<MoreItem>,
    @SerializedName("groups")
    val groups: List<Group>?
) {
    companion object {
        // Only the first group with that name counts; a missing group is treated as visible.
        fun MoreItemsInfo.isGroupVisible(groupName: String?): Boolean {
            val group = groups?.firstOrNull { it.name == groupName }
            // Same as group == null || group.isVisible.
            return !(group != null && !group.isVisible)
        }
    }
}
