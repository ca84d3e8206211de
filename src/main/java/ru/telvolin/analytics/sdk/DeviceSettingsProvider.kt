/*
 * Supplies session and device identifiers for the SessionInfo interface by handing the work to two
 * collectors built from the application context. Neither collector is built when this class is
 * created: each is made on first use and then reused, so creating this class queries nothing.
 */
package ru.telvolin.analytics.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaCodecList
import androidx.annotation.RestrictTo
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

@SuppressLint("VisibleForTests")
@RestrictTo
internal class DeviceSettingsProvider(
    private val appContext: Context,
    private val systemManagerWrapper: SystemServiceProvider
) : SessionInfo {

    /**
     * Built on the first getConfig call. The default lazy is synchronized, so concurrent callers
     * share one resolver, and the four reads below reuse it.
     */
    private val systemSettingsLazy: Lazy<DeviceIdResolver> =
        lazy {
            DeviceIdResolver(
                GsfIdReader(appContext),
                WidevineIdHasher(),
                AndroidIdReader(appContext)
            )
        }

    /**
     * Built only when getSessionId first runs, which is also when the MediaCodecList of all codecs
     * is created.
     */
    private val deviceInfoLazy: Lazy<DeviceInfoCollector> =
        lazy {
            DeviceInfoCollector(
                BatteryInfoProvider(appContext),
                CodecInfoProvider(MediaCodecList(MediaCodecList.ALL_CODECS)),
                FingerprintStatusReader(FingerprintManagerCompat.from(appContext)),
                BuildInfo(),
                AppListProvider(appContext),
                DeviceLocaleInfo(appContext),
                SecurityInfoProvider(systemManagerWrapper),
                SettingsInfoProvider(appContext),
                SystemSettingsSource(appContext)
            )
        }

    override fun getSessionId(): String? {
        return deviceInfoLazy.value.sessionId
    }

    override fun getConfig(): DeviceIds {
        // Each resolver result that is null becomes an empty string, so the DeviceIds built here
        // holds no nulls.
        return DeviceIds(
            deviceId = systemSettingsLazy.value.getUserId().orEmpty(),
            gsfId = systemSettingsLazy.value.getDeviceId().orEmpty(),
            mediaDrmId = systemSettingsLazy.value.getAppId().orEmpty(),
            androidId = systemSettingsLazy.value.getSessionId().orEmpty()
        )
    }
}
