/*
 * Binds the three interactor contracts to their SDK implementations. Each implementation gets its
 * repositories from the container rather than creating them.
 */
package ru.ralveno.sdk.di.modules

import org.koin.dsl.module
import ru.ralveno.sdk.domain.interactors.contract.BankBalanceInteractor
import ru.ralveno.sdk.domain.interactors.contract.BankServicesInteractor
import ru.ralveno.sdk.domain.interactors.contract.ServicesInteractor
import ru.ralveno.sdk.domain.interactors.impl.SdkBankBalanceInteractor
import ru.ralveno.sdk.domain.interactors.impl.SdkBankServicesInteractor
import ru.ralveno.sdk.domain.interactors.impl.SdkServicesInteractor
import ru.ralveno.sdk.domain.repositories.BankBalanceRepository
import ru.ralveno.sdk.domain.repositories.rx.BankServicesRepository
import ru.ralveno.sdk.domain.repositories.rx.BankTokenRepository

val interactorsModule = module {
    // Singleton: every caller shares one instance for the container's lifetime.
    single<ServicesInteractor> {
        SdkServicesInteractor(
            tokenRepository = get<BankTokenRepository>(),
            servicesRepository = get<BankServicesRepository>()
        )
    }
    // Factory: each injection gets a new instance, although it needs the same two repository types
    // as the singleton above.
    factory<BankServicesInteractor> {
        SdkBankServicesInteractor(
            tokenRepository = get<BankTokenRepository>(),
            servicesRepository = get<BankServicesRepository>()
        )
    }
    // Singleton built on the balance repository alone.
    single<BankBalanceInteractor> {
        SdkBankBalanceInteractor(
            balanceRepository = get<BankBalanceRepository>()
        )
    }
}
