/*
 * Holds transfer details naming a recipient; every field is non-null except message, and amount is
 * an Int.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

@Keep
data class ConfirmTransferC2CResponse(
    val extNumber: String,
    val senderFullName: String,
    val recipientFullName: String,
    val transferType: String,
    val transferCountry: String,
    val password: String,
    val message: String?,
    val amount: Int,
)
