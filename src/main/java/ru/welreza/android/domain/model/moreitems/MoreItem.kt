/*
 * Gson-mapped item carrying titles, an icon and its tint, a link type and target, visibility, and
 * analytics; every field except icon is declared nullable.
 */
package ru.welreza.android.domain.model.moreitems

import com.google.gson.annotations.SerializedName

data class MoreItem(
    @SerializedName("group_id")
    val groupId: String?,
    @SerializedName("type")
    val type: TypeLink?,
    @SerializedName("item_title")
    val itemTitle: String?,
    @SerializedName("screen_title")
    val screenTitle: String?,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("tint_icon")
    val tintIcon: ColorType?,
    @SerializedName("deeplink")
    val deeplink: String?,
    @SerializedName("is_visible")
    val isVisible: Boolean?,
    @SerializedName("analytic")
    val analytic: Analytics?,
    @SerializedName("urls_android")
    val urls: Urls?
)
