package ru.telvolin.analytics.sdk

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Device info collector that reads its values through suspend getters,
// each guarded by its own mutex.
class DeviceInfoCollector2(
    private val settings: DispatcherProvider,
    private val deviceInfo: PlatformInfoSource,
    private val clock: TimestampProvider,
    private val appInfo: LocationSource,
    private val device: ProcessEnvironment,
    libBuildConfig: SdkSettings2,
    private val network: ForegroundState,
    appStartDataSource: SessionProvider
) : AnalyticsDataSource {

    private val appStartDataSource: SessionProvider

    private var fingerprint: AutoDataCache<String>
    private var androidId: AutoDataCache<String>
    private var gaid: AutoDataCache<String>
    private var osVersion: AutoDataCache<String>
    private var deviceModel: AutoDataCache<String>
    private var manufacturer: AutoDataCache<String>
    private var carrier: AutoDataCache<String>
    private var diskFree: AutoDataCache<Float>
    private var lastIpV4: AutoDataCache<String>
    private var ipV6: AutoDataCache<String>
    private var emulatorMode: AutoDataCache<Boolean>

    // Отдельный Mutex для каждого поля — участки fetchWithTtl по разным полям
    // не ждут друг друга
    private val diskFreeMutex = Mutex()
    /**
     * Kotlin's Mutex is not reentrant, so an update function must never call the getter that holds
     * its own mutex, or it suspends forever.
     */
    private val ipV4Mutex = Mutex()
    private val ipV6Mutex = Mutex()
    private val gaidMutex = Mutex()
    private val fingerprintMutex = Mutex()
    private val isEmulatorMutex = Mutex()

    /**
     * A missing disk-free value becomes 0f, so callers cannot tell an unknown value from no free
     * space.
     */
    suspend fun getDiskFree(): Float = diskFreeMutex.withLock {
        fetchWithTtl(diskFree, ::updateDiskFree, null) ?: 0f
    }

    /**
     * Unlike getDiskFree, a null result is passed through to the caller.
     */
    suspend fun isEmulator(): Boolean? = isEmulatorMutex.withLock {
        fetchWithTtl(emulatorMode, ::updateEmulatorMode, null)
    }

    // Заново определяет режим эмулятора и сразу сохраняет его в кэше
    private fun updateEmulatorMode(): Boolean? {
        val emulator = deviceInfo.isEmulator()
        // Each refresh replaces the whole cache object, which is why the fields are var. From
        // isEmulator this runs while isEmulatorMutex is held.
        emulatorMode = AutoDataCache(emulator, clock.now(), -1)
        return emulator
    }

    suspend fun getFingerprint(): String? = fingerprintMutex.withLock {
        fetchWithTtl(fingerprint, ::updateFingerprint, null)
    }

    suspend fun getGaid(): String? = gaidMutex.withLock {
        fetchWithTtl(gaid, ::updateGaid, null)
    }

    suspend fun getIpV4(): String? = ipV4Mutex.withLock {
        fetchWithTtl(lastIpV4, ::updateIpV4, null)
    }

    suspend fun getIpV6(): String? = ipV6Mutex.withLock {
        fetchWithTtl(ipV6, ::updateIpV6, null)
    }
}
