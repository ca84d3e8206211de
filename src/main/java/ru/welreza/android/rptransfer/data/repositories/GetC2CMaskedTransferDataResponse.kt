/*
 * Response data with sender and recipient names and phones, identity-document details, birth date,
 * citizenship, email, integer amount and optional address and zip code; all dates are plain
 * strings.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

@Keep
data class GetC2CMaskedTransferDataResponse(
    val id: Long,
    val senderFullName: String,
    val recipientFullName: String,
    val senderPhoneNumber: String?,
    val recipientPhoneNumber: String?,
    val emailAddress: String,
    val document: String,
    val documentDate: String,
    val documentBy: String,
    val birthDate: String,
    val documentType: String,
    val citizenship: String,
    val amount: Int,
    val address: String?,
    val zipCode: String?
)
