/*
 * Holds the current SDK configuration, merges each incoming update into it under a mutex, and
 * publishes the result both as a StateFlow and as a flat parameter map. updateSettings is the only
 * writer: it applies the logger settings, replaces the stored configuration and then emits it.
 * refresh clears only the parameter map, so getParams returns null until the next update.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.telvolin.analytics.sdk.logger.Logger

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class ConfigRepository : SessionController {
    private val updateMutex: Mutex = Mutex()

    private val configState = MutableStateFlow(Configuration())
    private val configFlow: StateFlow<Configuration> = configState.asStateFlow()

    /**
     * Null before the first update and after refresh; it is read without taking the mutex.
     */
    override fun getParams(): Map<String, Any>? = publicConfig

    private var settings: Configuration = Configuration()

    override fun getSettings(): Configuration = settings

    private var publicConfig: Map<String, Any>? = null

    override suspend fun updateSettings(newConfig: Configuration) {
        Logger.d(tag = "MTSA_CONFIG", "Config update begin")
        // Serialises merges so that two concurrent updates each merge onto the latest settings
        // instead of the same old one.
        updateMutex.withLock {
            val updatedConf = ConfigValidator.mergeConfig(settings, newConfig)
            Logger.v(tag = "MTSA_CONFIG", txt = "Config for update:$updatedConf")

            publicConfig = updatedConf.toParamsMap()

            // Logger settings are taken from the merged configuration
            updatedConf.loggerDelegate?.let {
                Logger.delegate = it
            }
            Logger.logLevel = updatedConf.logLevel

            settings = updatedConf
            // Emitted after settings is assigned, so a collector that calls getSettings sees the
            // same config; StateFlow drops the emission if the merged config equals the previous
            // one.
            configState.emit(updatedConf)

            Logger.d(tag = "MTSA_CONFIG", "Config update complete")
        }
    }

    override fun observeState(): StateFlow<Configuration> = configFlow

    override suspend fun refresh() {
        Logger.d(tag = "MTSA_CONFIG", "Reset last public config parameters")
        updateMutex.withLock {
            // Only the parameter map is cleared; settings and the emitted state keep the last
            // merged config.
            publicConfig = null
        }
    }
    private fun Configuration.toParamsMap(): HashMap<String, Any> {
        return hashMapOf(
            Configuration::networkTrafficEnabled.name to this.networkTrafficEnabled,
            Configuration::crashReportingEnabled.name to this.crashReportingEnabled,
            Configuration::appStartMetricEnabled.name to this.appStartMetricEnabled,
            Configuration::eventStorageLimit.name to this.eventStorageLimit,
            Configuration::activeTimeout.name to this.activeTimeout,
            Configuration::backgroundTimeout.name to this.backgroundTimeout,
        )
    }
}
