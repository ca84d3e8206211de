/*
 * Fetches the bank services available for a phone number, authorising the request with the widget
 * session cookie and mapping the network response into the domain BankServices model.
 */
package ru.ralveno.sdk.data.repositories.rx

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.ralveno.sdk.data.models.network.mappers.BankServicesResponseToBankServicesMapper
import ru.ralveno.sdk.data.network.retrofit.WelreZaIntegrationService
import ru.ralveno.sdk.domain.models.service.BankServices
import ru.ralveno.sdk.domain.repositories.BankUserWidgetAuthRepository
import ru.ralveno.sdk.domain.repositories.rx.BankServicesRepository
import ru.ralveno.sdk.utils.BankLog

internal class SdkServicesRepository(
    private val welreZaIntegrationService: WelreZaIntegrationService,
    private val bankServicesResponseToBankServicesMapper: BankServicesResponseToBankServicesMapper,
    private val widgetAuthRepository: BankUserWidgetAuthRepository
) : BankServicesRepository {

    /**
     * The cookie is read from storage as it stands now, so it is present only if a widget token
     * refresh has already stored one. The result is emitted on the computation scheduler, not on
     * the main thread.
     */
    override fun getServices(phoneNumber: String): Single<BankServices> {
        BankLog.log("testCase", "cookie present: ${widgetAuthRepository.getWidgetCookie() != null}")
        return welreZaIntegrationService
            .getWidgetServices(widgetAuthRepository.getWidgetCookie(), phoneNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map {
                bankServicesResponseToBankServicesMapper.transform(it)
            }
    }


}
