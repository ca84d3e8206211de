// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads), which no registry serves: only the members that
// ru/welreza/feature/mobileads calls. An ad network is not rebuilt here: every load answers "no ad".
package com.yandex.mobile.ads.feed

class FeedAdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = FeedAdRequestConfiguration(adUnitId)
    }
}
