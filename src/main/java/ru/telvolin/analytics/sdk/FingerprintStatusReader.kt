/*
 * Reports the device's fingerprint state as a text label, and any exception thrown while querying
 * the fingerprint manager yields "unknown" instead of propagating.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.VisibleForTesting
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

@VisibleForTesting
internal class FingerprintStatusReader(private val fingerprintManager: FingerprintManagerCompat) : Named {

    override fun getName(): String {
        return runCatching {
            // Hardware is checked first, so the enrollment query runs only when a sensor is
            // detected.
            if (!fingerprintManager.isHardwareDetected) { // Hardware not detected
                "not_supported"
            } else if (!fingerprintManager.hasEnrolledFingerprints()) { // Fingerprint not setup
                "supported"
            } else { // Fingerprint enabled
                "enabled"
            }
        }.getOrDefault("unknown")
    }
}
