// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads), which no registry serves: only the members that
// ru/welreza/feature/mobileads calls. An ad network is not rebuilt here: every load answers "no ad".
package com.yandex.mobile.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError

class BannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var listener: BannerAdEventListener? = null
    private var unitId: String? = null
    private var size: BannerAdSize? = null

    fun setBannerAdEventListener(listener: BannerAdEventListener?) {
        this.listener = listener
    }

    fun setAdUnitId(adUnitId: String?) {
        unitId = adUnitId
    }

    fun setAdSize(adSize: BannerAdSize) {
        size = adSize
    }

    /** Loads a banner: the stand-in has none. */
    fun loadAd(request: AdRequest) {
        listener?.onAdFailedToLoad(AdRequestError(AdRequestError.CODE_NO_FILL, "No ad for $unitId"))
    }

    fun destroy() {
        listener = null
        removeAllViews()
    }
}
