/*
 * Gson-read JSON entry: a package name, excluded version strings and an enabled flag.
 */
package ru.welreza.entities.auth

import com.google.gson.annotations.SerializedName

data class BrowserItemConfig(
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("excludeVersions")
    val excludeVersions: List<String>,
    @SerializedName("enabled")
    val enabled: Boolean,
)
