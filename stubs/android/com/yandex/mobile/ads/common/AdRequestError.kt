// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads), which no registry serves: only the members that
// ru/welreza/feature/mobileads calls. An ad network is not rebuilt here: every load answers "no ad".
package com.yandex.mobile.ads.common

class AdRequestError(val code: Int, val description: String) {
    companion object {
        const val CODE_NO_FILL = 4
    }
}
