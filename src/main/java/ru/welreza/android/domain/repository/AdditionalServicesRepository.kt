/*
 * Holds one additional-services value, which is saved, read through a nullable property and
 * cleared.
 */
package ru.welreza.android.domain.repository

import ru.welreza.android.domain.model.sendpackage.AdditionalServicesData

interface AdditionalServicesRepository {

    val additionalServices: AdditionalServicesData?
    fun saveAdditionalServices(data: AdditionalServicesData)
    fun clearAdditionalServices()
}
