/*
 * Response holding preview entities, post offices and an unread flag; null items suit
 * toTrackedItemPreviewStorageList, which returns an empty list.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName
import ru.welreza.entities.po.PostOffice

data class TrackedItemWithEzpEntity(
  @SerializedName(value = "items")
  val trackingItems: List<TrackedItemPreviewEntity>? = null,
  @SerializedName(value = "offices")
  val offices: List<PostOffice>? = null,
  @SerializedName(value = "unreadEzp")
  val hasUnreadEzp: Boolean = false,
)
