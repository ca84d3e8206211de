/*
 * Push providers a device registration can name, each with an identical JSON name.
 */
package ru.welreza.entities.deviceregistration

import com.google.gson.annotations.SerializedName

enum class PushProviderType {
    @SerializedName("GOOGLE")
    GOOGLE,

    @SerializedName("HUAWEI")
    HUAWEI
}
