package ru.ralveno.sdk.data.models.network.mappers

import ru.ralveno.sdk.data.models.network.balance.BalanceResponseModel
import ru.ralveno.sdk.domain.models.balance.BankBalance
import ru.ralveno.sdk.domain.models.base.BankAccountAmount
import ru.ralveno.sdk.domain.models.base.BankCurrency

/**
 * Маппер, который конвертирует сущность из одной модели в другую
 */
internal class BankBalanceResponseToBalanceMapper {
    /**
     * Трансформация сущности в другую со своими данными под модели
     */
    fun transform(model: BalanceResponseModel): BankBalance {
        return BankBalance(
            availableLimitAmount = model.totalBalance.map {
                // Dividing by 100.0 rather than 100 keeps the Long from integer division, so 12345
                // becomes 123.45 instead of 123; each list entry maps one to one.
                BankAccountAmount(
                    // сумма приходит в копейках
                    amount = it.amount / 100.0,
                    currency = BankCurrency.fromCode(it.currencyCode)
                )
            }
        )
    }
}
