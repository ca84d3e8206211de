package ru.welreza.android.domain.model.sendpackage

import java.io.Serializable

/**
* Банковские данные
* @param checkingAccount  Расчетный счет
* @param bik  БИК
* @param bankName Название банка
* @param correspondentAccount Корреспондентский счет
* */
data class BankData(
    var checkingAccount: String,
    var bik: String,
    var bankName: String,
    var correspondentAccount: String
): Serializable {
    /**
     * Empty companion lets extension functions be declared on BankData.Companion.
     */
    companion object
}
