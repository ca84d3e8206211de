// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads), which no registry serves: only the members that
// ru/welreza/feature/mobileads calls. An ad network is not rebuilt here: every load answers "no ad".
package com.yandex.mobile.ads.feed

class FeedAdAppearance private constructor(val cardWidth: Int, val cardCornerRadius: Double?) {
    class Builder(private val cardWidth: Int) {
        private var cardCornerRadius: Double? = null

        fun setCardCornerRadius(radius: Double) = apply { cardCornerRadius = radius }

        fun build() = FeedAdAppearance(cardWidth, cardCornerRadius)
    }
}
