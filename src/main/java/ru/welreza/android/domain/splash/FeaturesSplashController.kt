/*
 * Decides whether the feature-discovery splash or the feature-links page should appear, comparing
 * remote config limits with counters stored in UserExperiencePreferences. getDiscoveryVm wraps the
 * current splash data in a view model. The increment, mark and save methods raise or reset the
 * tab-order, launch and banner counters that the show checks read, so each showing must be
 * reported for the periodicity and appearance limits to work.
 */
package ru.welreza.android.domain.splash

import io.reactivex.Scheduler
import io.reactivex.Single
import ru.welreza.android.domain.model.featurediscovery.SplashScreenData
import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.SynchronizationUnit
import ru.welreza.android.logger.Logger

class FeaturesSplashController(
    private val remoteConfigPreferences: RemoteConfigPreferences,
    private val userExperiencePreferences: UserExperiencePreferences,
    private val firebaseSynchronizationUnit: SynchronizationUnit<*>,
    private val scheduler: Scheduler
) : SplashController {

    private fun loadSplashScreenData() = remoteConfigPreferences.getSplashScreenData()

    /**
     * The callable runs on the subscribing thread, and only delivery moves to scheduler.
     * Synchronization happens when isReadyForUse is false, and any exception yields the empty
     * model.
     */
    fun getDiscoveryVm(): Single<FeatureDiscoveryVm> {
        return Single.fromCallable {
            if (!isReadyForUse()) {
                firebaseSynchronizationUnit.synchronize()
            }

            val splashData = loadSplashScreenData()
            if (isNeedToShowDiscoveryFeatures()) {
                // Not-show-again is hidden one launch before the limit: maxAppearingNumber 3 with
                // launch count 2 gives false, and launch count 1 gives true.
                FeatureDiscoveryVm(
                    splashScreenData = splashData,
                    notShowAgainVisible = splashData != null && userExperiencePreferences.getLaunchCount() != splashData.maxAppearingNumber - 1
                )
            } else {
                FeatureDiscoveryVm(
                    splashScreenData = null,
                    notShowAgainVisible = false
                )
            }
        }
            .onErrorReturn { _ ->
                FeatureDiscoveryVm(
                    splashScreenData = null,
                    notShowAgainVisible = false
                )
            }
            .observeOn(scheduler)
    }

    data class FeatureDiscoveryVm(
        val splashScreenData: SplashScreenData?,
        val notShowAgainVisible: Boolean
    )

    /**
     * All conditions must hold: visible data, a splashId that is not dismissed (a null set counts
     * as not dismissed), tab order at least periodicity, and launch count below
     * maxAppearingNumber. Periodicity 2 passes after two incrementShownCount calls from 0.
     */
    private fun isNeedToShowDiscoveryFeatures() = with(loadSplashScreenData()) {
        val needToShow = this != null && isVisible &&
            userExperiencePreferences.dismissedBanners?.contains(splashId) != true &&
            (periodicity <= userExperiencePreferences.getTabOrder()) &&
            (maxAppearingNumber > userExperiencePreferences.getLaunchCount())
        Logger.debug { "isNeedToShowDiscoveryFeatures: $needToShow" }
        needToShow
    }

    /**
     * When itemsSetVersion exceeds the stored visit count, the session and banner counters are
     * zeroed and the version is stored, so a new item set restarts both limits; a null maxAppears
     * means unlimited.
     */
    fun isNeedToShowFeaturesLinks(): Boolean {
        val featureLinksData = remoteConfigPreferences.getFeatureLinksPage() ?: return false
        if (featureLinksData.itemsSetVersion > userExperiencePreferences.getVisitCount()) {
            userExperiencePreferences.setSessionCount(0)
            userExperiencePreferences.setBannerVersion(0)
            userExperiencePreferences.setVisitCount(featureLinksData.itemsSetVersion)
        }

        val needToShowShowFeaturesLinks = featureLinksData.items.isNotEmpty() &&
            (featureLinksData.maxTaps > userExperiencePreferences.getSessionCount()) &&
            ((featureLinksData.maxAppears ?: Int.MAX_VALUE) > userExperiencePreferences.getBannerVersion())

        Logger.debug { "isNeedToShowFeaturesLinks: $needToShowShowFeaturesLinks" }
        return needToShowShowFeaturesLinks
    }

    fun isReadyForUse(): Boolean {
        val needToShow =
            !firebaseSynchronizationUnit.isReady()
        Logger.info { "isReadyForUse: $needToShow" }
        return needToShow
    }

    fun incrementShownCount() {
        userExperiencePreferences.setTabOrder(userExperiencePreferences.getTabOrder() + 1)
    }

    fun markDiscoveryShown() {
        userExperiencePreferences.setTabOrder(0)
        userExperiencePreferences.setLaunchCount(userExperiencePreferences.getLaunchCount() + 1)
    }

    fun saveSplashId(splashId: String) {
        userExperiencePreferences.setTabOrder(0)
        userExperiencePreferences.setLastTabKeyName(splashId)
    }

    /**
     * Bumps the launch count only when it exactly equals maxAppearingNumber.
     */
    fun markDiscoverySeen() {
        with(loadSplashScreenData()) {
            if (this != null && maxAppearingNumber == userExperiencePreferences.getLaunchCount()) {
                userExperiencePreferences.setLaunchCount(userExperiencePreferences.getLaunchCount() + 1)
            }
        }
    }

    fun incrementNotShowAgainCount() {
        userExperiencePreferences.setBannerVersion(userExperiencePreferences.getBannerVersion() + 1)
    }

    /**
     * The || short-circuits, so the links check and its counter reset run only when discovery is
     * false.
     */
    fun shouldShowSplash(): Boolean {
        val needToShow = isNeedToShowDiscoveryFeatures() || isNeedToShowFeaturesLinks()
        Logger.debug { "isNeedToShow: $needToShow" }
        return needToShow
    }
}
