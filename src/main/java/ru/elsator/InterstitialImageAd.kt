/*
 * Full-screen interstitial built on BaseAdView that picks an image or video layout from the media
 * type and sends events to the given forwarder. showCover connects image clicks to AdClickHandler
 * and shows the ImageItem bitmap, either at once or after a layout pass that caps its height; both
 * paths cast media to ImageItem.
 */
package ru.elsator

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import kotlin.math.roundToInt

internal class InterstitialImageAd(
    ad: AdResponse,
    withSound: Boolean,
    private val eventListener: InterstitialEventForwarder,
) : BaseAdView(ad, withSound) {
    override val listener: AdListener
        get() = eventListener
    private val closeable = true
    override fun isVideoPlaying(): Boolean = closeable
    override val layoutId: Int
        get() = if (ad.media is ImageItem) {
            R.layout.buzz_ads_layout_interstitial_image
        } else {
            R.layout.buzz_ads_layout_interstitial_video
        }
    override val timerDuration: Long
        get() = 3000
    override val isSkippable: Boolean
        get() = ad.media is MediaFileEvents

    override fun calcRemainingSeconds(progress: Long): Int {
        val duration = videoController?.duration ?: 0L
        // With no video controller and progress 0 this gives 3000 / 1000 = 3 seconds; with
        // duration 10000 and progress 8400 it gives 1400 ms, which rounds to 1.
        val remaining = progress - duration + timerDuration
        return (remaining / 1000F).roundToInt()
    }

    override fun showCover(activity: Activity) {
        val view: ImageView? = activity.findViewById(R.id.interstitialImage)
        view?.let { ViewUtils.setOnClickListener(it, AdClickHandler(this)) }
        if (lastProgress != null && lastProgress == 1) {
            val root: View = activity.findViewById(R.id.root)
            // Declared lateinit so the lambda can unregister itself on its first callback, which
            // makes the resize run only once.
            lateinit var listener: ViewTreeObserver.OnGlobalLayoutListener
            listener = ViewTreeObserver.OnGlobalLayoutListener {
                root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                if (view != null) {
                    val insets = activity.findViewById<View>(R.id.adInfoContainer).height
                    val parent: View = view.parent as View
                    // Limits the image to the parent's height minus the info container's height,
                    // both read after layout has measured them.
                    view.maxHeight = parent.height - insets
                    val media = ad.media as ImageItem
                    view.setImageBitmap(media.bitmap)
                }
            }
            root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        } else {
            view?.setImageBitmap((ad.media as ImageItem).bitmap)
        }
    }
}
