/*
 * Decides whether the splash screen must be shown by combining access flags, API availability,
 * flavor change detection, the PIN requirement and the two splash controllers. markShown() then
 * raises the show counters of both controllers.
 */
package ru.welreza.android.data.splash

import javax.inject.Singleton

import ru.welreza.android.domain.access.ServiceApiAvailabilityDetector
import ru.welreza.android.domain.preferences.AccessFlags
import ru.welreza.android.domain.splash.DeterminantOfNeedSplash
import ru.welreza.android.domain.splash.FeaturesSplashController
import ru.welreza.android.domain.splash.ImageSplashController
import ru.welreza.android.utils.AppUtils

@Singleton
class DeterminantOfNeedSplashImpl(
    private val accessFlags: AccessFlags,
    private val featuresSplashController: FeaturesSplashController,
    private val imageSplashController: ImageSplashController,
    private val detectorOfAppChanges: DetectorOfAppChanges,
    private val serviceApiAvailabilityDetector: ServiceApiAvailabilityDetector
) : DeterminantOfNeedSplash {

    override fun shouldShowSplash(wasShownBefore: Boolean): Boolean {
        return needAuth(wasShownBefore)
    }

    // Сплэш не нужен, только если все проверки пройдены и показывать нечего
    private fun needAuth(
        wasShownBefore: Boolean
    ): Boolean {
        // The || chain short-circuits, so isProdFlavorChanged(), which may write preferences on
        // its first call, runs only when the API is available and access is both locked and
        // granted.
        return if (!isApiAvailableFlag() ||
            !isAccessLocked() ||
            !isAccessGranted() ||
            isProdFlavorChanged() ||
            isBiometricDisabled() ||
            isAppUtilsFlag()
        ) {
            true
        } else {
            // Once the caller reports an earlier show, only the blocking checks above can bring
            // the splash back.
            if (wasShownBefore) {
                false
            } else {
                // Example: all checks pass, wasShownBefore is false and the features controller is
                // not ready, so isFeaturesSplashFlag() is true and the splash is shown.
                isFeaturesSplashFlag() || isImageSplashFlag()
            }
        }
    }

    /**
     * Marks both splash kinds as shown. This is reached through markShown().
     */
    private fun notifyShown() {
        imageSplashController.incrementShowCount()
        featuresSplashController.incrementShownCount()
    }

    override fun markShown() = notifyShown()

    fun isAccessGranted() = accessFlags.isAccessGranted()

    fun isAccessLocked() = accessFlags.isAccessLocked()

    fun isProdFlavorChanged() = detectorOfAppChanges.isProdFlavorChanged()

    fun isApiAvailableFlag() = serviceApiAvailabilityDetector.isAvailable()

    /**
     * True when AppUtils demands a PIN that the user has not enabled.
     */
    fun isAppUtilsFlag() = AppUtils.isPinCodeRequired() && !accessFlags.isPinEnabled()

    /**
     * A features controller that is not ready counts as needing the splash, as does one that asks
     * for it.
     */
    fun isFeaturesSplashFlag() =
        !featuresSplashController.isReadyForUse() || featuresSplashController.shouldShowSplash()

    /**
     * The image splash is wanted when no sync is needed, or when a splash image already exists.
     */
    fun isImageSplashFlag() =
        !imageSplashController.isSyncNeeded() || imageSplashController.hasSplashImage()

    fun isBiometricDisabled() = !accessFlags.isBiometricEnabled()
}
