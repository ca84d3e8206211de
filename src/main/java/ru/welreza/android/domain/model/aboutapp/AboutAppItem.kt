/*
 * Gson model for one item with text, an optional item type, an agreement kind, a url and a metrica
 * location, where the enums map lowercase JSON strings to constants.
 */
package ru.welreza.android.domain.model.aboutapp

import com.google.gson.annotations.SerializedName

data class AboutAppItem(
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    val type: AboutAppItemType?,
    @SerializedName("methodType")
    val methodType: AgreementType?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("metricaLocation")
    val metricaLocation: String?
) {
    /**
     * Gson matches on the SerializedName strings, not on value, so "link" becomes LINK whose
     * separate value is 1.
     */
    enum class AboutAppItemType(val value: Int) {
        @SerializedName("agreement")
        AGREEMENT(0),
        @SerializedName("link")
        LINK(1),
        @SerializedName("text")
        TEXT(2)
    }

    /**
     * A JSON string that matches neither name leaves the nullable methodType null.
     */
    enum class AgreementType {
        @SerializedName("pochtaId")
        USER_AGREEMENT,
        @SerializedName("sendingByPhone")
        SEND_BY_PHONE_AGREEMENT
    }
}
