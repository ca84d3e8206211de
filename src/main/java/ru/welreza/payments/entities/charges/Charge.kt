package ru.welreza.payments.entities.charges

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One accrual (a fine or a tax) found for a document, INN or UIN, with its payee's requisites.
 * Dates are the server's strings.
 */
@Parcelize
data class Charge(
    val supplierBillID: String = "",
    val purpose: String = "",
    val amountToPay: Float = 0F,
    val totalAmount: Float = 0F,
    val discount: Float? = null,
    val discountExpiry: String? = null,
    val billDate: String? = null,
    val offenseDate: String? = null,
    val offensePlace: String? = null,
    val legalAct: String? = null,
    val payerName: String = "",
    val payerIdentifier: String? = null,
    val payeeName: String = "",
    val payeeInn: String = "",
    val payeeKpp: String = "",
    val payeeBankName: String = "",
    val payeeBankBik: String = "",
    val payeeCorrespondentBankAccount: String = "",
    val kbk: String = "",
    val oktmo: String = ""
) : Parcelable
