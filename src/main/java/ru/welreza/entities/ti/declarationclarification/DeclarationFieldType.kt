/*
 * Lists the recipient fields that a declaration can refer to. Gson reads and writes each constant
 * under its camel-case JSON name instead of its Kotlin name.
 */
package ru.welreza.entities.ti.declarationclarification

import com.google.gson.annotations.SerializedName

enum class DeclarationFieldType {
    @SerializedName("recipientName")
    RECIPIENT_NAME,

    @SerializedName("recipientCity")
    RECIPIENT_CITY,

    @SerializedName("recipientAddress")
    RECIPIENT_ADDRESS,

    @SerializedName("recipientIndex")
    RECIPIENT_INDEX,

    @SerializedName("recipientPhone")
    RECIPIENT_PHONE,

    @SerializedName("recipientEmail")
    RECIPIENT_EMAIL,
}
