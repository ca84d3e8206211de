/*
 * Sends the user's unique id to the integration service, authenticated with the current token from
 * BankTokenRepository, and reports whether the server answered with code 200.
 */
package ru.ralveno.sdk.data.repositories

import ru.ralveno.data.models.Optional
import ru.ralveno.sdk.data.network.retrofit.WelreZaIntegrationService
import ru.ralveno.sdk.domain.repositories.BankUserSettingsRepository
import ru.ralveno.sdk.domain.repositories.rx.BankTokenRepository
import ru.ralveno.sdk.utils.ThreadUtils

internal class SdkUserSettingsRepository(
    welreZaIntegrationService: WelreZaIntegrationService,
    private val tokenRepository: BankTokenRepository) : SdkNetworkRepository(welreZaIntegrationService), BankUserSettingsRepository {

    /**
     * Blocking call: it must run off the main thread, and blockingFirst waits for the first item
     * of the token stream. A missing token throws IllegalArgumentException, while network errors
     * and non-200 codes only return false.
     */
    override fun setUserUniqueId(id: String?): Boolean {
        ThreadUtils.throwIfMainThread()
        var successResult = false
        val token: Optional<String> = tokenRepository.getToken().blockingFirst()
        if (token.isPresent) {
            try {
                val response = service.sendUserId(id, token.get()).execute()
                if (response != null && response.code() == 200) {
                    successResult = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            throw IllegalArgumentException("Token not found")
        }
        return successResult
    }


}
