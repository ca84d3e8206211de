/*
 * Builds a session identifier from device and SDK state by reading 31 values from nine injected
 * sources on every call. Each value passes through wrapValue, and the resulting names are joined
 * in a fixed order. SessionHasher.hash turns that string into the identifier. Nothing is cached,
 * so each call re-reads every source and re-hashes. A hashing failure yields null instead of an
 * exception.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.VisibleForTesting

/**
 * Класс для сбора информации об устройстве (device information).
 */
@VisibleForTesting
internal class DeviceInfoCollector(
    private val batteryInfoProvider: IdProvider,
    private val codecInfoProvider: ProviderList,
    private val fpSensorInfoProvider: Named,
    private val osBuildInfoProvider: Identity,
    private val packageManagerInfoProvider: EventBatches,
    private val personalizationInfoProvider: DeviceInfoProvider,
    private val securityInfoProvider: SdkSettings,
    private val settingsInfoProvider: SettingsInfo,
    private val sysSettingsInfoProvider: SysSettingsInfo
) : SessionIdProvider {

    /**
     * Метод для получения идентификатора сессии, который генерируется на основе хэша собранных
     * значений информации об устройстве (device information).
     */
    override fun getSessionId(): String? {
        // The list order is part of the identifier: reordering, adding or removing an entry
        // changes the hash for an otherwise identical device. The list is built outside
        // runCatching, so an exception from any source still propagates to the caller.
        val values = listOf(
            batteryInfoProvider.identifier.wrapValue(),
            codecInfoProvider.providers.wrapValue(),
            fpSensorInfoProvider.name.wrapValue(),
            osBuildInfoProvider.version.wrapValue(),
            osBuildInfoProvider.build.wrapValue(),
            osBuildInfoProvider.name.wrapValue(),
            packageManagerInfoProvider.pendingEvents.wrapValue(),
            packageManagerInfoProvider.sentEvents.wrapValue(),
            personalizationInfoProvider.featureList.wrapValue(),
            personalizationInfoProvider.appVersion.wrapValue(),
            personalizationInfoProvider.model.wrapValue(),
            personalizationInfoProvider.osVersion.wrapValue(),
            personalizationInfoProvider.sdkName.wrapValue(),
            securityInfoProvider.token.wrapValue(),
            securityInfoProvider.isEnabled.wrapValue(),
            securityInfoProvider.params.wrapValue(),
            settingsInfoProvider.endPoint.wrapValue(),
            settingsInfoProvider.sessionTimeout.wrapValue(),
            settingsInfoProvider.cookieMatchingEndPoint.wrapValue(),
            settingsInfoProvider.batchSize.wrapValue(),
            settingsInfoProvider.countRequest.wrapValue(),
            settingsInfoProvider.errorBatchSize.wrapValue(),
            settingsInfoProvider.retryLimit.wrapValue(),
            settingsInfoProvider.activeTimeout.wrapValue(),
            settingsInfoProvider.backgroundTimeout.wrapValue(),
            sysSettingsInfoProvider.alarmAlert.wrapValue(),
            sysSettingsInfoProvider.dateFormat.wrapValue(),
            sysSettingsInfoProvider.timeFormat.wrapValue(),
            sysSettingsInfoProvider.endButtonBehavior.wrapValue(),
            sysSettingsInfoProvider.fontScale.wrapValue(),
            sysSettingsInfoProvider.screenOffTimeout.wrapValue()
        )

        // Only the join and the hash are guarded here. Joining with an empty separator means only
        // the combined text counts: names "ab" then "c" give the same input "abc" as "a" then
        // "bc".
        return runCatching {
            SessionHasher.hash(values.joinToString(separator = "") { it.name })
        }.getOrNull()
    }

}
