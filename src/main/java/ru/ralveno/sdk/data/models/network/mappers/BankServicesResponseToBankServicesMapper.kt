/*
 * Converts a services response from the server into the domain BankServices model in a single
 * transform call. Missing strings become empty strings and a missing dboUser becomes false.
 * Missing limit amounts become an empty list, and a service with no serviceCode falls back to
 * noneServiceCode before its type is resolved. totals, generalServices and clientServices stay
 * null when they are absent instead of getting defaults.
 */
package ru.ralveno.sdk.data.models.network.mappers

import ru.ralveno.sdk.data.models.network.service.BankServicesResponse
import ru.ralveno.sdk.domain.models.base.BankAccountAmount
import ru.ralveno.sdk.domain.models.base.BankAccountLimits
import ru.ralveno.sdk.domain.models.base.BankCurrency
import ru.ralveno.sdk.domain.models.service.BankAccountLimitCode
import ru.ralveno.sdk.domain.models.service.BankService
import ru.ralveno.sdk.domain.models.service.BankServiceType
import ru.ralveno.sdk.domain.models.service.BankServices
import ru.ralveno.sdk.domain.models.user.BankClientType

internal class BankServicesResponseToBankServicesMapper {

    /**
     * Fallback code passed to BankServiceType.fromCode when a service has no serviceCode; that
     * method decides which type it maps to.
     */
    private val noneServiceCode = "unknown"

    fun transform(model: BankServicesResponse): BankServices {
        return BankServices(
            clientType = BankClientType.getClientType(model.clientType.clientType),
            dboUser = model.dboUser ?: false,
            accountTotalLimits = model.totals?.let { limits ->
                BankAccountLimits(
                    limits = limits.availableLimitAmounts?.map {
                        // The amount is copied as received, with no unit conversion, and only the
                        // currency code is resolved to a BankCurrency.
                        BankAccountAmount(
                            currency = BankCurrency.fromCode(it.currencyCode),
                            amount = it.amount
                        )
                    } ?: emptyList(),
                    displayName = limits.displayName,
                    code = BankAccountLimitCode.fromCode(limits.code ?: ""),
                    text = limits.text,
                    urlTitle = limits.urlTitle ?: "",
                    url = limits.url ?: ""
                )
            },
            generalServices = model.generalServices?.map {
                BankService(
                    title = it.title,
                    type = BankServiceType.fromCode(it.serviceCode ?: noneServiceCode),
                    counter = it.counter,
                    url = it.url
                )
            },
            clientServices = model.clientServices?.map {
                // Each entry is built the same way as in generalServices, so both lists produce
                // the same BankService fields.
                BankService(
                    title = it.title,
                    type = BankServiceType.fromCode(it.serviceCode ?: noneServiceCode),
                    counter = it.counter,
                    url = it.url
                )
            },
            mainText = model.mainText ?: "",
            secondText = model.secondText ?: "",
            textURL = model.textURL ?: "",
            textURLText = model.textURLText ?: ""
        )
    }
}
