/*
 * Gson-read config holding two lists, under JSON keys browsers and webViews.
 */
package ru.welreza.entities.auth

import com.google.gson.annotations.SerializedName

class OpenIdConfig(@SerializedName("browsers") val browsers: List<BrowserItemConfig>, @SerializedName("webViews") val webViews: List<WebViewItemConfig>)
