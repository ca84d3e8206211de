/*
 * Balance interactor that passes the repository's result, null included, and its exceptions
 * through unchanged.
 */
package ru.ralveno.sdk.domain.interactors.impl

import java.io.IOException

import ru.ralveno.sdk.domain.exceptions.BankBaseException
import ru.ralveno.sdk.domain.interactors.contract.BankBalanceInteractor
import ru.ralveno.sdk.domain.models.balance.BankBalance
import ru.ralveno.sdk.domain.repositories.BankBalanceRepository

internal class SdkBankBalanceInteractor(
    private val balanceRepository: BankBalanceRepository
) : BankBalanceInteractor {

    /**
     * This throws list names only I/O and base bank exceptions, fewer than the interface lists.
     */
    @Throws(IOException::class, BankBaseException::class)
    override fun getBalance(): BankBalance? = balanceRepository.getBalance()
}
