/*
 * Gson-read JSON entry: a package name, excluded version strings and a minimum version as Long.
 */
package ru.welreza.entities.auth

import com.google.gson.annotations.SerializedName

data class WebViewItemConfig(
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("excludeVersions")
    val excludeVersions: List<String>,
    @SerializedName("minVersion")
    val minVersion: Long,
)
