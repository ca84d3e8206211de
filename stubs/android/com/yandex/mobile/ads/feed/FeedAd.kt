// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads), which no registry serves: only the members that
// ru/welreza/feature/mobileads calls. An ad network is not rebuilt here: every load answers "no ad".
package com.yandex.mobile.ads.feed

import android.content.Context

class FeedAd private constructor(val configuration: FeedAdRequestConfiguration, val appearance: FeedAdAppearance) {
    /** The loaded ads: the stand-in loads none. */
    var itemCount = 0
        private set

    fun preloadAd() = Unit

    class Builder(
        private val context: Context,
        private val configuration: FeedAdRequestConfiguration,
        private val appearance: FeedAdAppearance,
    ) {
        fun build() = FeedAd(configuration, appearance)
    }
}
