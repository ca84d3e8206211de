package com.norroria.welreza.client.android.ui.sendpackage.send

import javax.inject.Singleton

import ru.welreza.android.domain.model.sendpackage.AdditionalServicesData
import ru.welreza.android.domain.repository.AdditionalServicesRepository

@Singleton
class AdditionalServicesRepositoryImpl : AdditionalServicesRepository {

    /**
     * Volatile so a value saved on one thread is seen by reads on other threads; get and save are
     * single reads and writes without a lock.
     */
    @Volatile
    private var additionalServicesData: AdditionalServicesData = AdditionalServicesData()

    override fun getAdditionalServices(): AdditionalServicesData {
        return additionalServicesData
    }

    override fun saveAdditionalServices(additionalServicesData: AdditionalServicesData) {
        this.additionalServicesData = additionalServicesData
    }

    override fun clearAdditionalServices() {
        this.saveAdditionalServices(AdditionalServicesData())
    }
}
