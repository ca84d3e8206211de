/*
 * Rewarded-ad engine built on BaseAdView, with the rewarded layout, a 15-second timer and an image
 * cover. A close while the timer runs pauses the video and the timer and shows a SkipRewardDialog.
 * A close at any other time reports onAdStarted and finishes the activity.
 */
package ru.elsator

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.math.roundToInt
import ru.elsator.presentation.activity.engines.BaseAdEngine

internal class RewardedEngine(
    ad: AdResponse,
    withSound: Boolean,
    private val eventListener: RewardedEventRelay
) : BaseAdView(ad, withSound) {
    override val layoutId: Int = R.layout.buzz_ads_layout_rewarded
    private var engineDialog: SkipRewardDialog? = null
    private val isDialogShowing get() = engineDialog?.isShowing == true

    override val listener: AdListener
        get() = eventListener

    override val timerDuration: Long = 15000

    /**
     * Playback counts as paused whenever the skip dialog is on screen.
     */
    override fun isVideoPlaying() = !isDialogShowing

    override val isSkippable: Boolean = true

    /**
     * Rounds milliseconds to the nearest second: 14500 gives 15 and 14400 gives 14.
     */
    override fun calcRemainingSeconds(durationMs: Long): Int {
        return (durationMs / 1000f).roundToInt()
    }

    override fun close(activity: Activity) {
        if (status == BaseAdEngine.Status.TIMER) {
            videoController?.pause()
            timer?.pause()
            // The dialog is built on the first close during the timer and reused on later
            // attempts.
            if (engineDialog == null) {
                engineDialog = SkipRewardDialog(
                    activity,
                    withSound,
                    ad.info,
                    { onAdShown2() },
                    { eventListener.onAdStarted(); activity.finish() }
                )
            }
            engineDialog?.show()
        } else {
            eventListener.onAdStarted()
            activity.finish()
        }
    }

    override fun showCover(activity: Activity) {
        val contentContainer = activity.findViewById<FrameLayout>(R.id.contentContainer)
        ImageView(contentContainer.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            adjustViewBounds = true
            ViewUtils.setOnClickListener(this) { openLink(it.context) }
            setImageBitmap((ad.media as ImageItem).bitmap)
        }.let(contentContainer::addView)
    }
}
