/*
 * Immutable C2B request fields; message is required here, while address alone may be null.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

@Keep
data class GetC2BMaskedTransferDataBody(
  val senderId: Long,
  val amount: Int,
  val message: String,
  val entity: C2BTransferEntity,
  val address: Address?,
)
