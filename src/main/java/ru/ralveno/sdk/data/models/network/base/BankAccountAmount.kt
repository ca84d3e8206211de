package ru.ralveno.sdk.data.models.network.base

import com.google.gson.annotations.SerializedName

/**
 * Модель из ответа или запроса сервера, информация о сумме счета
 *
 * @param currencyCode код валюты
 * @param amount баланс
 *
 */
internal data class BankAccountAmount(
    @SerializedName("currencyCode") val currencyCode: String,
    @SerializedName("amount") val amount: Double
)
