/*
 * Fetches the account balance synchronously. It refuses to run on the main thread, then calls the
 * balance endpoint with the widget cookie. An unsuccessful HTTP response becomes an exception
 * built by ErrorUtils. Otherwise the body is mapped to the domain BankBalance.
 */
package ru.ralveno.sdk.data.repositories

import java.io.IOException

import ru.ralveno.sdk.data.models.network.mappers.BankBalanceResponseToBalanceMapper
import ru.ralveno.sdk.data.network.retrofit.WelreZaIntegrationService
import ru.ralveno.sdk.data.utils.ErrorUtils
import ru.ralveno.sdk.domain.exceptions.BankBaseException
import ru.ralveno.sdk.domain.models.balance.BankBalance
import ru.ralveno.sdk.domain.repositories.BankBalanceRepository
import ru.ralveno.sdk.domain.repositories.BankUserWidgetAuthRepository
import ru.ralveno.sdk.utils.ThreadUtils

internal class  SdkBalanceRepository(
    api: WelreZaIntegrationService,
    private val widgetAuthRepository: BankUserWidgetAuthRepository,
    private val balanceMapper: BankBalanceResponseToBalanceMapper
) : SdkBankBaseRepository(api), BankBalanceRepository {

    @Throws(IOException::class, BankBaseException::class)
    override fun getBalance(): BankBalance {
        // execute below blocks the calling thread, so this must be called from a background
        // thread.
        ThreadUtils.throwIfMainThread()
        val response = api.getBalance(widgetAuthRepository.getWidgetCookie()).execute()
        if (!response.isSuccessful) {
            throw ErrorUtils.parseError(response)
        }
        // Expects every successful reply to carry a body; a null body makes the !! operator throw.
        return balanceMapper.transform(response.body()!!)
    }

}
