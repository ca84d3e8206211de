/*
 * Synchronous contract for reading the bank balance; the result may be null, and the throws list
 * names unauthorized, base bank, runtime and I/O exceptions for Java callers.
 */
package ru.ralveno.sdk.domain.interactors.contract

import java.io.IOException

import ru.ralveno.sdk.domain.exceptions.BankBaseException
import ru.ralveno.sdk.domain.exceptions.BankUnauthorizedException
import ru.ralveno.sdk.domain.models.balance.BankBalance

interface BankBalanceInteractor {

    @Throws(
        BankUnauthorizedException::class,
        BankBaseException::class,
        RuntimeException::class,
        IOException::class
    )
    fun getBalance(): BankBalance?
}
