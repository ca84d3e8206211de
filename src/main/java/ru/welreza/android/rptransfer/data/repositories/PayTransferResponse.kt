/*
 * Result of a pay-transfer call: a payment link, three redirect links and an approval id.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

@Keep
data class PayTransferResponse(
    val paymentLink: String,
    val redirectApproveLink: String,
    val redirectDeclineLink: String,
    val redirectCancelLink: String,
    val approveId: String
)
