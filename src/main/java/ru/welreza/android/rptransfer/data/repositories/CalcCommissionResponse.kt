package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

/**
 * Класс ответа расчёта комиссии по переводу.
 */
@Keep
internal data class CalcCommissionResponse(
    /**
     * Сумма перевода.
     */
    val amount: Int,

    /**
     * Сумма комиссии.
     */
    val commissionAmount: Int
)
