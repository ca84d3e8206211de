/*
 * Holds a client's required name plus optional postal code and region.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

@Keep
data class ClientInfo(
    val name: String,
    val postalCode: String?,
    val region: String?
)
