package ru.welreza.payments.entities.tax

import ru.welreza.payments.entities.BaseResponse

/**
 * The bank that a BIC names: the read-only fields of the tax recipient screen.
 */
data class TreasuryData(
    val bankName: String? = null,
    val correspondentAccount: String? = null,
    val recipientName: String? = null
) : BaseResponse()
