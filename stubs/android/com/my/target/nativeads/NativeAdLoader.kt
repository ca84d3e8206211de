// Stand-in for the myTarget ads SDK (com.my.target), which no registry serves: only the members that
// ru/elsator/mediation calls. An ad network is not rebuilt here: every load answers "no ad".
package com.my.target.nativeads

import android.content.Context
import com.my.target.common.CustomParams

class NativeAdLoader private constructor(val slotId: Int, val count: Int, val context: Context) {
    val customParams = CustomParams()
    private var cachePolicy = 0
    private var onLoad: ((List<NativeAd>) -> Unit)? = null

    /** Sets which images are cached. */
    fun setCachePolicy(cachePolicy: Int) {
        this.cachePolicy = cachePolicy
    }

    fun setOnLoad(onLoad: (List<NativeAd>) -> Unit) {
        this.onLoad = onLoad
    }

    /** Loads ads: the stand-in has none. */
    fun load() {
        onLoad?.invoke(emptyList())
    }

    companion object {
        @JvmStatic
        fun newLoader(slotId: Int, count: Int, context: Context) = NativeAdLoader(slotId, count, context)
    }
}
