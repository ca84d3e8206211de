/*
 * Request body for the sender-data call, holding only the transfer type.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

@Keep
data class GetSenderDataBody(
    val transferType: String
)
