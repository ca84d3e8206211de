/*
 * Holds transfer details naming an entity; every field, message included, is non-null, and amount
 * is an Int.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

@Keep
data class ConfirmTransferC2BResponse(
    val extNumber: String,
    val senderFullName: String,
    val entityName: String,
    val transferType: String,
    val transferCountry: String,
    val password: String,
    val message: String,
    val amount: Int,
)
