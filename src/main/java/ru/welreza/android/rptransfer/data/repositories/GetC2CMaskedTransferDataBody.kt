/*
 * Request body with sender id, integer amount, recipient name and phones, an optional message, a
 * keyword, and an address that alone defaults to null when omitted.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

@Keep
data class GetC2CMaskedTransferDataBody(
    val senderId: Long,
    val amount: Int,
    val recipientFullName: String,
    val message: String?,
    val address: Address? = null,
    val senderPhoneNumber: MobilePhone?,
    val recipientPhoneNumber: MobilePhone?,
    val keyword: String
)
