/*
 * Declares a reactive lookup of the bank services available for a given phone number.
 */
package ru.ralveno.sdk.domain.repositories.rx

import io.reactivex.Single
import ru.ralveno.sdk.domain.models.service.BankServices

interface BankServicesRepository {
    /**
     * Получение списка банковских сервисов
     */
    fun getServices(phoneNumber: String): Single<BankServices>
}
