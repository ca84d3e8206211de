/*
 * Registers the two response-to-domain mappers.
 */
package ru.ralveno.sdk.di.modules

import org.koin.dsl.module
import ru.ralveno.sdk.data.models.network.mappers.BankBalanceResponseToBalanceMapper
import ru.ralveno.sdk.data.models.network.mappers.BankServicesResponseToBankServicesMapper

val mappersModule = module {
    // Factory, so each injection creates its own mapper.
    factory<BankServicesResponseToBankServicesMapper> {
        BankServicesResponseToBankServicesMapper()
    }
    factory<BankBalanceResponseToBalanceMapper> {
        BankBalanceResponseToBalanceMapper()
    }
}
