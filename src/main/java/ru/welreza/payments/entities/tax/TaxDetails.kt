package ru.welreza.payments.entities.tax

import ru.welreza.payments.entities.BaseResponse

/**
 * A tax payment as the screens fill it in: payer, recipient with its bank, and the payment's
 * basis, period, purpose and sum. The server's id is set once the details are sent.
 */
data class TaxDetails(
    var id: String? = null,
    val payerIndividualTaxNumber: String? = null,
    val payerStatus: String? = null,
    val firstName: String? = null,
    val patronymic: String? = null,
    val lastName: String? = null,
    val payerAddress: String? = null,
    val recipientBankIdentificationCode: String? = null,
    val accountNumber: String? = null,
    val budgetClassificationCode: String? = null,
    val oktmo: String? = null,
    val recipientIndividualTaxNumber: String? = null,
    val recipientRegistrationReasonCode: String? = null,
    val bankName: String? = null,
    val correspondentAccount: String? = null,
    val recipientName: String? = null,
    val paymentBasis: String? = null,
    val taxPeriod: String? = null,
    val paymentAccrualUniqueIdentifier: String? = null,
    val paymentPurpose: String? = null,
    val sum: Float = 0F
) : BaseResponse()
