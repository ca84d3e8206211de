/*
 * Holds update-policy values that Gson fills from JSON keys matching each field: a minimum
 * version, a list of versions, and retry settings.
 */
package ru.welreza.entities.inappupdate

import com.google.gson.annotations.SerializedName

data class InAppUpdateConfig(
    @SerializedName("minSupportedVersion")
    val minSupportedVersion: Int,
    @SerializedName("brokenVersions")
    val brokenVersions: List<Int>,
    @SerializedName("retryIntervalInHours")
    val retryIntervalInHours: Int,
    @SerializedName("retryCount")
    val retryCount: Int,
)
