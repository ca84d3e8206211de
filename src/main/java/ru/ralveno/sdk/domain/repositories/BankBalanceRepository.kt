/*
 * Declares a synchronous balance lookup that reports failure by throwing exceptions instead of
 * returning a reactive type.
 */
package ru.ralveno.sdk.domain.repositories

import java.io.IOException
import ru.ralveno.sdk.domain.exceptions.BankBaseException
import ru.ralveno.sdk.domain.exceptions.BankUnauthorizedException
import ru.ralveno.sdk.domain.models.balance.BankBalance

interface BankBalanceRepository {
    /**
     * Баланс клиента
     */
    @Throws(
        BankUnauthorizedException::class,
        RuntimeException::class,
        IOException::class,
        BankBaseException::class
    )
    fun getBalance(): BankBalance
}
