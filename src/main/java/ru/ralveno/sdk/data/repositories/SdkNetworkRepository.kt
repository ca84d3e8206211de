/*
 * Abstract base that exposes the integration service to subclasses as service.
 */
package ru.ralveno.sdk.data.repositories

import ru.ralveno.sdk.data.network.retrofit.WelreZaIntegrationService

internal abstract class SdkNetworkRepository(val service: WelreZaIntegrationService)
