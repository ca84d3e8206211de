/*
 * Binds three platform-specific choices: DeviceAttestationHuaweiService as the attestation
 * service, PushProviderType.HUAWEI as the push provider type, and HmsApiAvailabilityDetector as
 * the availability detector. The attestation service and the detector are both built from the
 * injected Context, and the attestation service also gets a fixed client ID string.
 */
package com.norroria.welreza.client.android.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.welreza.android.data.safety.DeviceAttestationHuaweiService
import ru.welreza.android.domain.access.ServiceApiAvailabilityDetector
import ru.welreza.android.domain.safety.DeviceAttestationService
import ru.welreza.entities.deviceregistration.PushProviderType
import unnamed.HmsApiAvailabilityDetector

@Module
class ServiceTypesModule {

    @Suppress("unused")
    @Provides
    fun provideDeviceAttestationService(
        context: Context
    ): DeviceAttestationService = DeviceAttestationHuaweiService(
        clientId = "HMS_CLIENT_ID_PLACEHOLDER",
        context = context
    )

    @Suppress("unused")
    @Provides
    fun providePushProviderType(): PushProviderType =
        PushProviderType.HUAWEI

    @Suppress("unused")
    @Provides
    fun provideServiceApiAvailabilityDetector(
        context: Context
    ): ServiceApiAvailabilityDetector =
        HmsApiAvailabilityDetector(context)

    companion object
}
