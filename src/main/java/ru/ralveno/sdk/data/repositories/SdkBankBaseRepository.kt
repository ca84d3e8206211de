/*
 * Abstract base that only holds the shared integration service for subclass repositories.
 */
package ru.ralveno.sdk.data.repositories

import ru.ralveno.sdk.data.network.retrofit.WelreZaIntegrationService

internal abstract class SdkBankBaseRepository(
    val api: WelreZaIntegrationService
)
