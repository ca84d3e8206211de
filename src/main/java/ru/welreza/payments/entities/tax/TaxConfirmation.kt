package ru.welreza.payments.entities.tax

import ru.welreza.payments.entities.BaseResponse

/**
 * What the confirmation screen shows of a tax payment before it is paid.
 */
data class TaxConfirmation(
    val paymentPurpose: String? = null,
    val postalTransferAmount: String? = null,
    val recipientIndividualTaxNumber: String? = null,
    val bankName: String? = null,
    val accountNumber: String? = null,
    val recipientBankIdentificationCode: String? = null
) : BaseResponse()
