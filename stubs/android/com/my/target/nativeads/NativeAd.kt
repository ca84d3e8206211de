// Stand-in for the myTarget ads SDK (com.my.target), which no registry serves: only the members that
// ru/elsator/mediation calls. An ad network is not rebuilt here: every load answers "no ad".
package com.my.target.nativeads

import android.view.View
import com.my.target.common.models.IAdLoadingError
import com.my.target.nativeads.banners.NativePromoBanner

class NativeAd(private val banner: NativePromoBanner?) {
    private var listener: NativeAdListener? = null
    private var choicesListener: NativeAdChoicesListener? = null
    private var imageListener: NativeImageAdListener? = null
    private var view: View? = null

    /** The loaded banner. */
    fun k(): NativePromoBanner? = banner

    fun w(listener: NativeAdListener?) {
        this.listener = listener
    }

    fun t(listener: NativeAdChoicesListener?) {
        choicesListener = listener
    }

    fun x(listener: NativeImageAdListener?) {
        imageListener = listener
    }

    /** Registers the view that shows this ad. */
    fun p(view: View) {
        this.view = view
    }

    /** Unregisters the view. */
    fun e() {
        view = null
    }

    interface NativeAdListener {
        fun onLoad(ad: NativeAd)
        fun onNoAd(error: IAdLoadingError, ad: NativeAd)
        fun onAdShow(ad: NativeAd)
        fun onAdClick(ad: NativeAd)
    }

    interface NativeAdChoicesListener {
        fun onAdChoicesClick(ad: NativeAd)
    }

    interface NativeImageAdListener {
        fun onImageLoaded(banner: NativePromoBanner?, ad: NativeAd?)
        fun onImageLoadFailed(error: String?, banner: NativePromoBanner?, ad: NativeAd?)
    }
}
