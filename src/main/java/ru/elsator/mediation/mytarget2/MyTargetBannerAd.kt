/*
 * Wraps a loaded MyTargetView as a BannerAd. setup() reports the load to the app listener and to
 * mediation, then attaches a MyTargetBannerViewListener that calls back into this object. A click
 * arms a one-shot window-focus watcher that reports leaving and returning to the app. destroy()
 * removes that watcher before destroying the view.
 */
package ru.elsator.mediation.mytarget2

import android.view.View
import android.view.ViewTreeObserver

import com.my.target.ads.MyTargetView

import ru.elsator.ads.banner.BannerAd
import ru.elsator.ads.banner.BannerAdEventListener
import ru.elsator.ads.common.BaseAd
import ru.elsator.mediation.MediationAdListener

class MyTargetBannerAd(
    val bannerView: MyTargetView,
    val mediationAdListener: MediationAdListener
) : BaseAd(mediationAdListener.id), BannerAd {
    /**
     * The app listener is read through this lambda at each event, so a listener set after setup
     * still gets later callbacks. The default yields null.
     */
    var listenerProvider: () -> BannerAdEventListener? = { null }
    private var focusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null

    override val banner: View
        get() = bannerView

    override fun setAdEventListener(listener: BannerAdEventListener?) {
        listenerProvider = { listener }
    }

    override fun destroy() {
        focusListener?.let { bannerView.viewTreeObserver.removeOnWindowFocusChangeListener(it) }
        focusListener = null
        bannerView.destroy()
    }

    override fun setup() {
        listenerProvider()?.onAdLoaded()
        mediationAdListener.onAdLoaded()
        bannerView.setListener(MyTargetBannerViewListener(this))
    }

    fun addWindowFocusListener(bannerView: MyTargetView) {
        // At most one watcher is registered, so repeated clicks before focus returns do not stack
        // listeners.
        if (focusListener != null) return
        focusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
            if (hasFocus) {
                // The watcher removes itself on return, so the next click can register a new one.
                bannerView.viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
                focusListener = null
                (listenerProvider)()?.onReturnedToApplication()
            } else {
                (listenerProvider)()?.onLeftApplication()
            }
        }
        bannerView.viewTreeObserver.apply {
            addOnWindowFocusChangeListener(focusListener)
        }
    }
}
