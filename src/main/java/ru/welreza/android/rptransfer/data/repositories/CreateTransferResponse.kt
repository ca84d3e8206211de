/*
 * Internal single-field holder carrying the Long transferId of a created transfer.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

@Keep
internal data class CreateTransferResponse(
  val transferId: Long,
)
