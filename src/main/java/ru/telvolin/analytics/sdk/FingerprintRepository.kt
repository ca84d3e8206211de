package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo
import kotlinx.coroutines.withContext

/**
 * Репозиторий фингерпринтов
 */
@RestrictTo
internal class FingerprintRepository(
    private val dispatchers: DispatcherProvider,
    mtsaFingerPrinter: DeviceSettingsProvider,
) : EventSink {

    /**
     * The provider is held only through its SessionInfo type.
     */
    private val fingerprinter: SessionInfo = mtsaFingerPrinter

    /**
     * Запрашивает фингерпринт приложения на диспетчере из [dispatchers]
     */
    override suspend fun handleMessage() = withContext(dispatchers.getDispatcher()) {
        // Both lookups switch to the dispatcher from dispatchers, so callers need not change
        // context themselves.
        fingerprinter.getConfig()
    }

    /**
     * Запрашивает фингерпринт устройства на диспетчере из [dispatchers]
     */
    override suspend fun handleCommand() = withContext(dispatchers.getDispatcher()) {
        fingerprinter.getSessionId()
    }
}
