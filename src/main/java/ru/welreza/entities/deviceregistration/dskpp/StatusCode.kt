/*
 * Status values that Gson reads from the status field of both server replies, each matched by its
 * exact @SerializedName string. Gson matches enums by these names and not by ordinal, so constants
 * can be reordered without changing the JSON. A string that matches no name is read as null, which
 * the nullable status fields can hold. Renaming a constant keeps its JSON form only while its
 * annotation stays unchanged.
 */
package ru.welreza.entities.deviceregistration.dskpp

import com.google.gson.annotations.SerializedName

enum class StatusCode {
    @SerializedName("CONTINUE")
    CONTINUE,
    @SerializedName("SUCCESS")
    SUCCESS,
    @SerializedName("ABORT")
    ABORT,
    @SerializedName("ACCESS_DENIED")
    ACCESS_DENIED,
    @SerializedName("MALFORMED_REQUEST")
    MALFORMED_REQUEST,
    @SerializedName("UNKNOWN_REQUEST")
    UNKNOWN_REQUEST ,
    @SerializedName("UNKNOWN_CRITICAL_EXTENSION")
    UNKNOWN_CRITICAL_EXTENSION,
    @SerializedName("UNSUPPORTED_VERSION")
    UNSUPPORTED_VERSION,
    @SerializedName("NO_SUPPORTED_KEY_TYPES")
    NO_SUPPORTED_KEY_TYPES,
    @SerializedName("NO_SUPPORTED_ENCRYPTION_ALGORITHMS")
    NO_SUPPORTED_ENCRYPTION_ALGORITHMS,
    @SerializedName("NO_SUPPORTED_MAC_ALGORITHMS")
    NO_SUPPORTED_MAC_ALGORITHMS,
    @SerializedName("NO_PROTOCOL_VARIANTS")
    NO_PROTOCOL_VARIANTS,
    @SerializedName("NO_SUPPORTED_KEY_PACKAGES")
    NO_SUPPORTED_KEY_PACKAGES,
    @SerializedName("AUTHENTICATION_DATA_MISSING")
    AUTHENTICATION_DATA_MISSING,
    @SerializedName("AUTHENTICATION_DATA_INVALID")
    AUTHENTICATION_DATA_INVALID,
    @SerializedName("INITIALIZATION_FAILED")
    INITIALIZATION_FAILED,
    @SerializedName("PROVISIONING_PERIOD_EXPIRED")
    PROVISIONING_PERIOD_EXPIRED,
    @SerializedName("DEVICE_NOT_FOUND")
    DEVICE_NOT_FOUND,
    @SerializedName("CODE_EXPIRED")
    CODE_EXPIRED,
    @SerializedName("NO_SUPPORTED_PRF_ALGORITHMS")
    NO_SUPPORTED_PRF_ALGORITHMS,
    @SerializedName("NOT_FOUND")
    NOT_FOUND,
    @SerializedName("EXPIRED")
    EXPIRED
}
