/*
 * Request body shared by both pay-transfer calls, naming the transfer by its id.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

@Keep
data class PayTransferBody(
    val transferId: Long
)
