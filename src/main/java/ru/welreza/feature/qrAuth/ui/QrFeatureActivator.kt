/*
 * Decides whether QR sign-in is connected and drives navigation when connecting it. connectQr
 * opens the camera directly when a biometric lock exists. Otherwise it sets a pending flag and
 * either opens the scanner or closes the screen. onResumed consumes that flag and opens the camera
 * if a biometric lock has appeared. qrScreenNavigator must be assigned before any navigating call.
 */
package ru.welreza.feature.qrAuth.ui

import io.reactivex.subjects.BehaviorSubject
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.qr.QrScreenNavigator
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.domain.safety.devicelock.DeviceLockFeaturesDetector

class QrFeatureActivator(
    private val deviceLockFeaturesDetector: DeviceLockFeaturesDetector,
    private val secureDataRepository: SecureDataRepository,
    private val analyticsManager: AnalyticsManager
) {

    /**
     * Pending-connection flag, starting at false and serialized so onNext may come from several
     * threads.
     */
    private val authStateSubject = BehaviorSubject.createDefault(false).toSerialized()
    lateinit var qrScreenNavigator: QrScreenNavigator

    /**Возвращает, подключен ли QR код. Если подключен - зовет AnalyticsManager.reportFeatureEnabled, иначе AnalyticsManager.reportFeatureUsed
     */
    fun isQrConnected(): Boolean {
        // Connected means a non-blank TOTP secret plus either a biometric lock or unsecured data.
        // blockingGet blocks the caller until the secure data loads.
        val qrIsConnected =
            !secureDataRepository.getSecureData().blockingGet().totpSecret.isNullOrBlank() &&
                    (deviceLockFeaturesDetector.hasBiometricLock() || !secureDataRepository.isDataSecured())
        if (qrIsConnected) {
            analyticsManager.reportFeatureEnabled(AnalyticsManager.Feature.CONNECTED_QR)
        } else {
            analyticsManager.reportFeatureUsed(AnalyticsManager.Feature.CONNECTED_QR)
        }
        return qrIsConnected
    }

    fun isDeviceLocked(): Boolean {
        return deviceLockFeaturesDetector.hasBiometricLock()
    }

    fun connectQr() {
        if (deviceLockFeaturesDetector.hasBiometricLock()) {
            navigateToQr()
        } else {
            notifyAndNavigate()
        }
    }

    private fun notifyAndNavigate() {
        authStateSubject.onNext(true)
        if (deviceLockFeaturesDetector.hasScreenLock()) {
            qrScreenNavigator.openScanner()
        } else {
            qrScreenNavigator.closeScreen()
        }
    }

    fun onResumed() {
        // The subject always holds a value, so blockingFirst returns the current flag at once. The
        // flag is reset first so that later resumes don't navigate again.
        if (authStateSubject.blockingFirst()) {
            authStateSubject.onNext(false)
            if (deviceLockFeaturesDetector.hasBiometricLock()) {
                qrScreenNavigator.openCamera()
            }
        }
    }

    fun navigateToQr() {
        qrScreenNavigator.openCamera()
    }
}
