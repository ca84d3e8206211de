/*
 * Sender data from the sender-data call: an id, a phone, an email and a flag that tells whether an
 * address exists.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

@Keep
data class GetSenderDataResponse(
    val id: Long,
    val mobilePhone: MobilePhone,
    val emailAddress: String,
    val isAddressExist: Boolean
)
