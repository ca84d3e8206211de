/*
 * Fetches application settings from one GET endpoint, and Bridge exposes that call through the
 * generic StaticRepositoryBridge fetch.
 */
package ru.welreza.android.repository

import io.reactivex.Single
import retrofit2.http.GET
import ru.welreza.entities.settings.Settings

interface SettingsRepository {
    @GET("application.settings")
    fun fetchSettings(): Single<Settings>

    object Bridge : StaticRepositoryBridge<Settings, SettingsRepository> {
        override fun SettingsRepository.fetch() = fetchSettings()
    }
}
