/*
 * Drives QrFeatureActivator with proxy fakes whose answers are chosen by method name, plus a
 * navigator that records each screen it is asked to open. The tests check which screen connectQr
 * opens with and without a biometric lock. They also check that isQrConnected is false when the
 * second fake answers false.
 */
package ru.welreza.feature.qrAuth

import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.qr.QrScreenNavigator
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.domain.safety.devicelock.DeviceLockFeaturesDetector
import ru.welreza.entities.qr.SecureUserInfo
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator

class QrFeatureActivatorTest {

    /**
     * Builds a Proxy for interface T whose every call returns answer(method name); reified gives
     * T's class at run time, and crossinline lets the lambda run inside the invocation handler.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty list.
     */
    private val opened = mutableListOf<String>()

    /**
     * The first fake answers hasBiometricLock with biometric and every other call with screenLock;
     * the second returns a SecureUserInfo with a null hid from getSecureData and secured from
     * every other call.
     */
    private fun activator(biometric: Boolean, screenLock: Boolean, secured: Boolean = true) = QrFeatureActivator(
        fake { if (it == "hasBiometricLock") biometric else screenLock },
        fake { if (it == "getSecureData") Single.just(SecureUserInfo(hid = null)) else secured },
        fake<AnalyticsManager> { null }
    ).apply {
        qrScreenNavigator = object : QrScreenNavigator {
            override fun closeScreen() { opened += "close" }
            override fun openCamera() { opened += "camera" }
            override fun openScanner() { opened += "scanner" }
        }
    }

    @Test
    fun connectWithoutBiometricOpensScannerAndResumeOpensNoCamera() {
        val qr = activator(biometric = false, screenLock = true)
        qr.connectQr()
        // onResumed adds no entry here, so the list holds only the scanner.
        qr.onResumed()
        assertEquals(listOf("scanner"), opened)
    }

    @Test
    fun connectWithBiometricOpensCameraAndNoSecretMeansNotConnected() {
        val qr = activator(biometric = true, screenLock = true, secured = false)
        qr.connectQr()
        assertEquals(listOf("camera"), opened)
        assertFalse(qr.isQrConnected())
    }
}
