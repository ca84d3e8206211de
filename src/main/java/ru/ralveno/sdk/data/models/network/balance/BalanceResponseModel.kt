package ru.ralveno.sdk.data.models.network.balance

import com.google.gson.annotations.SerializedName

/**
 * Модель из ответа сервера, которая возвращает информацию об общем балансе клиента
 *
 * @property totalBalance баланс
 */
internal data class BalanceResponseModel(
    @SerializedName("totalBalance") val totalBalance: List<Balance>
) {
    /**
     * Информация о состоянии баланса
     *
     * @property amount общая сумма баланса
     * @property currencyCode код валюты
     */
    data class Balance(
        @SerializedName("amount") val amount: Long,
        @SerializedName("currencyCode") val currencyCode: String
    )
}
