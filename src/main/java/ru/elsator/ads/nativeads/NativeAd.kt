package ru.elsator.ads.nativeads

import androidx.annotation.Keep
import ru.elsator.ads.nativeads.view.NativeAdView

@Keep
public interface NativeAd {
    /**
     * Each asset field may be null, so check it before binding to a view.
     */
    public val assets: NativeAdAssets
    /**
     * Nullable; when present its values are untyped, so callers must check types before use.
     */
    public val meta: Map<String, Any>?
    public val type: NativeAdType


    /**
     * Use [setImageLoadingListener] to be notified when all images associated with this native ad are
     * loaded.
     *
     * @param listener an implementation of [NativeAdImageListener]
     */
    public fun setImageLoadingListener(listener: NativeAdImageListener?)


    /**
     * Use [setAdEventListener] to be notified of user interaction with the ad.
     *
     * @param listener an implementation of [NativeAdEventListener]
     */
    public fun setAdEventListener(listener: NativeAdEventListener?)

    /**
     * Binds the ad to the given view.
     *
     * @param view Instance of [NativeAdView]
     */
    public fun bindAd(view: NativeAdView)
}
