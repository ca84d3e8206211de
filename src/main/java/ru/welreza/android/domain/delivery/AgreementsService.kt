/*
 * Declares loading the agreement document address for a delivery type as one asynchronous value.
 */
package ru.welreza.android.domain.delivery

import io.reactivex.Single

import ru.welreza.entities.ti.DeliveryType

interface AgreementsService {

    fun loadAgreement(deliveryType: DeliveryType): Single<String>
}
