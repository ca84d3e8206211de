/*
 * Passes a native ad's loaded media image to its NativeAdController, taking the view from a shared
 * reference; icon loads do nothing.
 */
package ru.elsator.mediation.mytarget2

import com.my.target.nativeads.NativeAd
import kotlin.jvm.internal.Ref
import ru.elsator.ads.nativeads.view.MediaAdView

class NativeMediaListener(
    private val adWrapper: NativeAdController,
    private val adRef: Ref.ObjectRef<Any>
) : NativeAd.NativeAdMediaListener {
    /**
     * Изображение для медиаконтента загружено
     */
    override fun onImageLoad(ad: NativeAd) {
        // Nothing is shown if k(), t() or h() yields null. A non-view element makes the cast
        // throw.
        ad.k()?.t()?.h()?.also {
            adWrapper.showMediaImage(it, adRef.element as MediaAdView?)
        }
    }

    /**
     * Иконка загружена
     */
    override fun onIconLoad(ad: NativeAd) = Unit
}
