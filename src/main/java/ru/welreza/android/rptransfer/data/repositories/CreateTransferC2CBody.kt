/*
 * Immutable holder of C2B transfer request fields; message, address and senderMobilePhone are
 * nullable, all others required.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

@Keep
data class CreateTransferC2CBody(
  val senderId: Long,
  val amount: Int,
  val password: String,
  val message: String?,
  val senderEmail: String,
  val address: Address?,
  val recipient: C2CRecipient,
  val senderMobilePhone: MobilePhone?,
)
