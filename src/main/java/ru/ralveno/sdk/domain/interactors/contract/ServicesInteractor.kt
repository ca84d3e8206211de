/*
 * Reactive contract: getServices returns a Single emitting one BankServices or an error.
 */
package ru.ralveno.sdk.domain.interactors.contract

import io.reactivex.Single

import ru.ralveno.sdk.domain.models.service.BankServices

interface ServicesInteractor {

    fun getServices(): Single<BankServices>
}
