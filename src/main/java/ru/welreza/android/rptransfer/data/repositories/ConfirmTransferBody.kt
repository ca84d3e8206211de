/*
 * Pairs a required transfer id with an optional, nullable approve id.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

@Keep
data class ConfirmTransferBody(
    val transferId: String,
    val approveId: String?
)
