/*
 * Exposes three device identifiers from separate providers and picks one of them as the user id.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal class DeviceIdResolver(
    private val gsfIdProvider: GsfIdReader,
    private val mediaDrmIdProvider: WidevineIdHasher,
    private val androidIdProvider: AndroidIdReader,
) : IdentifiersProvider {

    /**
     * Falls back in order: GSF id, media DRM hash, Android id. Empty strings are skipped, but the
     * Android id is returned even if empty.
     */
    override fun getUserId(): String? =
        gsfIdProvider.gsfId
            ?.takeIf { it.isNotEmpty() }
            ?: mediaDrmIdProvider.deviceIdHash?.takeIf { it.isNotEmpty() }
            ?: androidIdProvider.androidId

    override fun getDeviceId(): String? =
        gsfIdProvider.gsfId

    override fun getAppId(): String? =
        mediaDrmIdProvider.deviceIdHash

    override fun getSessionId(): String? =
        androidIdProvider.androidId
}
