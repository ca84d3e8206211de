/*
 * Gson-mapped group of previews with group info and a flag; the var fields can be reassigned after
 * parsing.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

data class TrackedItemsGroupEntity(
  @SerializedName(value = "groupItems")
  var groupItems: List<TrackedItemPreviewEntity>,
  @SerializedName(value = "groupInfo")
  var groupInfo: GroupInfo?,
  @SerializedName(value = "blankF22")
  var blankF22: Boolean,
)
