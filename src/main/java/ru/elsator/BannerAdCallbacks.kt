/*
 * Handles banner load results for a BannerAdController. A loaded BannerAd replaces the current
 * one, and its view is added to the root and faded in over the previous view, which
 * BannerDisposeAction then handles. After success or failure, a non-zero loadStartTime schedules a
 * DelayedTimer whose CancelRequestAction loads again.
 */
package ru.elsator

import android.animation.ValueAnimator
import android.view.View
import ru.elsator.ads.banner.BannerAd
import ru.elsator.ads.error.AdError

internal class BannerAdCallbacks(private val controller: BannerAdController) : AdsLoadListener {
    override fun onAdsLoaded(ads: List<*>) {
        val currAd = controller.bannerAd
        // Captured before the new banner is added, so child 0 is the earlier view; with an empty
        // root there is no crossfade.
        val prevView = controller.rootView.getChildAt(0)
        // Only the first BannerAd counts. If there is none, NoAds is reported, the old banner
        // stays and no timer is set.
        val newAd = ads.filterIsInstance<BannerAd>().firstOrNull()
        if (newAd == null) {
            controller.eventListener?.onAdFailed(AdError.NoAds(message = "There are no ads"))
            return
        } else {
            controller.bannerAd = newAd
            controller.bannerAd?.setAdEventListener(controller.eventListener)
        }
        val banner = controller.bannerAd?.banner
        if (banner != null) {
            controller.bannerAd?.setup()

            controller.rootView.addView(banner)
            if (prevView != null) {
                val disposeAction = BannerDisposeAction(currAd, controller, prevView)
                crossfade(banner, prevView, disposeAction)
            }
        }

        val timeSum = controller.loadStartTime
        // Zero turns off the reload timer; any other value is passed to DelayedTimer as is.
        if (timeSum == 0L) return
        controller.adState = DelayedTimer(timeSum, CancelRequestAction(controller)).apply { start() }
    }

    override fun onAdsFailed(adError: AdError) {
        controller.eventListener?.onAdFailed(adError)
        val timeSum = controller.loadStartTime
        if (timeSum == 0L) return
        controller.adState = DelayedTimer(timeSum, CancelRequestAction(controller)).apply { start() }
    }

    companion object {
        private fun crossfade(curView: View, prevView: View, disposeAction: BannerDisposeAction) {
            // The fade lasts 600 ms, and the dispose action runs when the animation ends.
            val animator = ValueAnimator.ofFloat(0f, 1f).apply { duration = 600 }
            animator.addListener(AnimationEndListener(disposeAction))
            animator.addUpdateListener {
                applyCrossfade(
                    curView, prevView, it
                )
            }
            animator.start()
        }

        private fun applyCrossfade(curView: View, prevView: View, animation: ValueAnimator) {
            // For example, at 0.25 the new banner is at 0.25 alpha and the previous one at 0.75.
            val alpha = animation.animatedValue as Float
            curView.alpha = alpha
            prevView.alpha = 1f - alpha
        }
    }
}
