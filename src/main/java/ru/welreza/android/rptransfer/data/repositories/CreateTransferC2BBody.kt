/*
 * Request data with a Long sender id, Int amount, required entity, and nullable address.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

@Keep
data class CreateTransferC2BBody(
        val senderId: Long,
        val amount: Int,
        val message: String,
        val senderEmail: String,
        val entity: C2BTransferEntity,
        val address: Address?
)
