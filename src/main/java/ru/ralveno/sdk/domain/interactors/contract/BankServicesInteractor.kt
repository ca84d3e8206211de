/*
 * Blocking contract that returns bank services directly, declaring argument and runtime
 * exceptions.
 */
package ru.ralveno.sdk.domain.interactors.contract

import ru.ralveno.sdk.domain.models.service.BankServices

interface BankServicesInteractor {

    @Throws(IllegalArgumentException::class, RuntimeException::class)
    fun getServices(): BankServices
}
