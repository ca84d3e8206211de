/*
 * Gson model of four URL strings (enable, rules, start, manage), each read from the same-named
 * JSON key.
 */
package ru.welreza.entities.epoa

import com.google.gson.annotations.SerializedName

data class EpoaWebViewUrls(
    @SerializedName("epoaEnableUrl")
    val epoaEnableUrl: String,
    @SerializedName("epoaRulesUrl")
    val epoaRulesUrl: String,
    @SerializedName("epoaStartUrl")
    val epoaStartUrl: String,
    @SerializedName("epoaManageUrl")
    val epoaManageUrl: String
)
