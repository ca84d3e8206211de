package ru.telvolin.analytics.sdk

import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal class DeviceIdResolver(
    private val gsfIdProvider: GsfIdReader,
    private val mediaDrmIdProvider: WidevineIdHasher,
    private val androidIdProvider: AndroidIdReader,
) : IdentifiersProvider {

    /**
     * The GSF id is tried first, then the DRM hash, then the Android id. Empty strings are
     * skipped, but the Android id is returned as is.
     */
    override val userId: String?
        get() = gsfIdProvider.gsfId
            ?.takeIf { it.isNotEmpty() }
            ?: mediaDrmIdProvider.deviceIdHash?.takeIf { it.isNotEmpty() }
            ?: androidIdProvider.androidId

    /**
     * Unlike userId, these getters return the raw provider value, with no fallback or empty check.
     */
    override val deviceId: String?
        get() = gsfIdProvider.gsfId

    override val appId: String?
        get() = mediaDrmIdProvider.deviceIdHash

    override val installId: String?
        get() = androidIdProvider.androidId
}
