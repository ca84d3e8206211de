/*
 * Decides whether an advertising splash image is shown, using a show interval and a counter from
 * AdvPreferences. getSplashImage may synchronize settings first, then returns the stored URL and
 * duration only when hasSplashImage holds. incrementShowCount advances the counter that the
 * interval check divides.
 */
package ru.welreza.android.domain.splash

import io.reactivex.Scheduler
import io.reactivex.Single
import ru.welreza.android.domain.preferences.AdvPreferences
import ru.welreza.android.domain.provider.SynchronizationUnit

class ImageSplashController(
    private val advPreferences: AdvPreferences,
    private val splashSettingsSyncUnit: SynchronizationUnit<*>,
    private val scheduler: Scheduler
) : SplashController {

    class SplashImageVM(
        val imageUrl: String?,
        val duration: Float?
    )

    /**
     * The callable runs on scheduler via subscribeOn. Synchronization runs when isSyncNeeded is
     * false, and any exception yields a model with null fields.
     */
    fun getSplashImage(): Single<SplashImageVM> {
        return Single.fromCallable {
            if (!isSyncNeeded()) {
                splashSettingsSyncUnit.synchronize()
            }

            if (hasSplashImage()) {
                SplashImageVM(
                    imageUrl = advPreferences.advLinkUrl,
                    duration = advPreferences.duration
                )
            } else {
                SplashImageVM(
                    imageUrl = null,
                    duration = null
                )
            }
        }
            .onErrorReturn {
                SplashImageVM(
                    imageUrl = null,
                    duration = null
                )
            }
            .subscribeOn(scheduler)
    }

    fun isSyncNeeded(): Boolean {
        return !splashSettingsSyncUnit.isReady()
    }

    fun incrementShowCount() {
        advPreferences.setAdvSlotIndex(advPreferences.advSlotIndex + 1)
    }

    /**
     * An interval of 0 never shows. Otherwise a show is due when the counter is a multiple of the
     * interval, except at count 1: interval 3 shows at 0, 3 and 6, and interval 1 shows at every
     * count but 1.
     */
    private fun isShowIntervalReached(): Boolean {
        val showInterval = advPreferences.advShowCount
        val shownCount = advPreferences.advSlotIndex
        if (showInterval == 0) {
            return false
        }
        val showSplashImpl = shownCount != 1 && (
            showInterval == 0 || ((shownCount % showInterval) == 0)
            )
        return showSplashImpl
    }

    fun hasSplashImage(): Boolean {
        val showingIntervalReached = isShowIntervalReached()
        return (showingIntervalReached && (advPreferences.advLinkUrl.isNullOrBlank() == false))
    }
}
