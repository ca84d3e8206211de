/*
 * Keeps one AdditionalServicesData in memory: saving swaps the stored reference, clearing saves a
 * fresh default instance, and reads return the last saved one.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send

import javax.inject.Singleton

import ru.welreza.android.domain.model.sendpackage.AdditionalServicesData
import ru.welreza.android.domain.repository.AdditionalServicesRepository

@Singleton
class AdditionalServicesRepositoryImpl : AdditionalServicesRepository {

    /**
     * Volatile so a save on one thread is seen by reads on another.
     */
    @Volatile
    private var additionalServicesData: AdditionalServicesData = AdditionalServicesData()

    override val additionalServices: AdditionalServicesData
        get() = additionalServicesData

    override fun saveAdditionalServices(data: AdditionalServicesData) {
        this.additionalServicesData = data
    }

    override fun clearAdditionalServices() {
        this.saveAdditionalServices(AdditionalServicesData())
    }
}
