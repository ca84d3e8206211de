/*
 * Gson-mapped payload of tracked items, post offices and an unread flag; missing lists stay null
 * and a missing flag reads false.
 */
package ru.welreza.android.data.provider.api.entities.ti

import com.google.gson.annotations.SerializedName
import ru.welreza.entities.po.PostOffice
import ru.welreza.entities.ti.TrackedItemEntity

@Deprecated("")
data class TrackedItemNetworkWithEzp(
	@SerializedName("items")
	var trackingItems: List<TrackedItemEntity>? = null,
	@SerializedName("offices")
	var offices: List<PostOffice>? = null,
	@SerializedName("unreadEzp")
	var hasUnreadEzp: Boolean = false
)
