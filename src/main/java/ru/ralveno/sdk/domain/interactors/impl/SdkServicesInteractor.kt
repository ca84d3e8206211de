/*
 * Reactive services lookup that takes the first token emission, fails with
 * IllegalArgumentException when it is absent, and then chains the services request on the token
 * string.
 */
package ru.ralveno.sdk.domain.interactors.impl

import io.reactivex.Single

import ru.ralveno.sdk.domain.interactors.contract.ServicesInteractor
import ru.ralveno.sdk.domain.models.service.BankServices
import ru.ralveno.sdk.domain.repositories.rx.BankServicesRepository
import ru.ralveno.sdk.domain.repositories.rx.BankTokenRepository

internal class SdkServicesInteractor(
    private val tokenRepository: BankTokenRepository,
    private val servicesRepository: BankServicesRepository
) : ServicesInteractor {

    override fun getServices(): Single<BankServices> =
        tokenRepository.getToken()
            .filter {
                // Throwing inside filter becomes an error signal, so an absent token ends the
                // Single with this exception, while a present token always passes through.
                if (it.isPresent.not()) {
                    throw IllegalArgumentException("Token not found")
                }
                true
            }
            .firstOrError()
            .flatMap {
                servicesRepository.getServices(phoneNumber = it.get())
            }
}
