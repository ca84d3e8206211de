// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads), which no registry serves: only the members that
// ru/welreza/feature/mobileads calls. An ad network is not rebuilt here: every load answers "no ad".
package com.yandex.mobile.ads.common

import android.content.Context

object MobileAds {
    fun interface InitializationListener {
        fun onInitializationCompleted()
    }

    /** Initializes the SDK: the stand-in has nothing to set up and reports completion at once. */
    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) {
        listener.onInitializationCompleted()
    }
}
