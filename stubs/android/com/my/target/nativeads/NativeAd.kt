// Stand-in for the myTarget ads SDK (com.my.target), which no registry serves: only the members that
// ru/elsator/mediation calls. An ad network is not rebuilt here: every load answers "no ad".
package com.my.target.nativeads

import android.view.View
import com.my.target.common.models.IAdLoadingError
import com.my.target.nativeads.banners.NativePromoBanner

class NativeAd(val banner: NativePromoBanner?) {
    private var listener: NativeAdListener? = null
    private var choicesListener: NativeAdChoicesListener? = null
    private var imageListener: NativeImageAdListener? = null
    private var view: View? = null

    fun setListener(listener: NativeAdListener?) {
        this.listener = listener
    }

    fun setAdChoicesListener(listener: NativeAdChoicesListener?) {
        choicesListener = listener
    }

    fun setImageListener(listener: NativeImageAdListener?) {
        imageListener = listener
    }

    fun registerView(view: View) {
        this.view = view
    }

    fun unregisterView() {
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
