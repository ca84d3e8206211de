package ru.elsator.ads.banner.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.annotation.IntRange
import androidx.annotation.Keep
import kotlin.jvm.JvmOverloads
import ru.elsator.AdLogger
import ru.elsator.AdRequestParams
import ru.elsator.BannerAdController
import ru.elsator.MeasuredFrameLayout
import ru.elsator.ads.banner.BannerAdEventListener
import ru.elsator.ads.common.AdRequest
import ru.elsator.ads.error.AdError

@Suppress("unused")
@Keep
class BannerAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MeasuredFrameLayout(context, attrs, defStyleAttr) {

    /**
     * One controller per view; load state and the listener live there, not in the view.
     */
    private var bannerAdLoader: BannerAdController = BannerAdController(this)

    /**
     * Zero means unset; loadAd fails until setSize stores positive values.
     */
    private var width: Int = 0
    private var height: Int = 0

    internal fun destroyView() {
        bannerAdLoader.destroyView()
    }

    /** Removing the view and clearing all the references */
    fun destroy() = bannerAdLoader.destroy()

    /**
     * A method for setting the size for a banner.
     * You must use it before calling loadAd().
     *
     * @param width The banner width.
     * @param height The banner height.
     */
    fun setSize(width: Int, height: Int) {
        // Invalid sizes are logged and ignored, keeping any previous size.
        if (width <= 0 || height <= 0) {
            AdLogger.log(Log.INFO, "width and height must be greater than 0")
            return
        }
        this.width = width
        this.height = height
    }

    /**
     * A method for setting up auto-updates for intervals between banner downloads.
     *
     * @param interval The value that determines the banner refresh rate in seconds.
     * Cannot be less than 10 seconds and more than 60 seconds.
     */
    fun setRefreshAd(@IntRange(from = 10, to = 60) interval: Int = 30) =
        bannerAdLoader.setAutoUpdatingInterval(interval)

    fun setBannerAdEventListener(bannerListener: BannerAdEventListener?) =
        bannerAdLoader.setAdEventListener(bannerListener)

    /**
     * Load a new banner.
     *
     * @param adRequest The request object to be loaded.
     */
    fun loadAd(adRequest: AdRequest) {
        // Only one load per view; a repeat call is only logged, with no listener callback.
        if (bannerAdLoader.isLoading) {
            AdLogger.log(Log.WARN, "Banner isn't allowed multiple load. Use destroy() for full reload.")
            return
        }
        // Size is checked before fit, and each failure reaches the listener only if one is set.
        if (width == 0 || height == 0) {
            AdLogger.log(Log.INFO, "Banner can't be loaded. Width and height can't be 0.")
            bannerAdLoader.eventListener?.onAdFailed(
                AdError.InternalError("Banner can't be loaded. Width and height can't be 0.")
            )
            return
        }
        // Fails without starting a load when canFitView rejects the requested size.
        if (!canFitView(width, height)) {
            bannerAdLoader.eventListener?.onAdFailed(
                AdError.InternalError("BannerAdView is smaller than the requested size")
            )
            return
        }
        // The view's own context goes into the request with the stored size.
        bannerAdLoader.loadAd(
            adRequest = AdRequestParams(
                id = adRequest.placementId,
                adParams = adRequest.adParams,
                width = width,
                height = height,
                context = context
            )
        )
    }

    /**
     * Focus changes go to the controller instead of the superclass.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) =
        bannerAdLoader.notifyWindowFocusChanged(hasWindowFocus)

    /**
     * Detaching always destroys the banner before the superclass handles the detach.
     */
    override fun onDetachedFromWindow() {
        destroy()
        super.onDetachedFromWindow()
    }
}
