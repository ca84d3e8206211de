package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

/**
 * Класс запроса расчёта комиссии по переводу.
 */
@Keep
internal data class CalcCommissionBody(
    /**
     * Сумма перевода.
     */
    val amount: Int
)
