/*
 * Blocking services lookup that reads the stored token, then requests services with it, waiting on
 * both RxJava streams on the calling thread.
 */
package ru.ralveno.sdk.domain.interactors.impl

import ru.ralveno.data.models.Optional
import ru.ralveno.sdk.domain.interactors.contract.BankServicesInteractor
import ru.ralveno.sdk.domain.models.service.BankServices
import ru.ralveno.sdk.domain.repositories.rx.BankServicesRepository
import ru.ralveno.sdk.domain.repositories.rx.BankTokenRepository
import ru.ralveno.sdk.utils.ThreadUtils

internal class SdkBankServicesInteractor(
    private val tokenRepository: BankTokenRepository,
    private val servicesRepository: BankServicesRepository
) : BankServicesInteractor {

    override fun getServices(): BankServices {
        // The thread check runs before either blocking call below.
        ThreadUtils.throwIfMainThread()

        // blockingFirst waits for the first token emission; an empty stream or a stream error is
        // thrown here.
        val token: Optional<String> = tokenRepository.getToken().blockingFirst()
        if (token.isPresent.not()) {
            throw IllegalArgumentException("Token not found")
        }

        return servicesRepository.getServices(token.get()).blockingGet()
    }
}
