// Stand-in for the myTarget ads SDK (com.my.target), which no registry serves: only the members that
// ru/elsator/mediation calls. An ad network is not rebuilt here: every load answers "no ad".
package com.my.target.nativeads

import android.content.Context
import com.my.target.common.CustomParams

class NativeAdLoader private constructor(val slotId: Int, val count: Int, val context: Context) {
    private val customParams = CustomParams()
    private var cachePolicy = 0
    private var onLoad: ((List<NativeAd>) -> Unit)? = null

    fun a(): CustomParams = customParams

    /** Sets which images are cached. */
    fun h(cachePolicy: Int) {
        this.cachePolicy = cachePolicy
    }

    fun i(onLoad: (List<NativeAd>) -> Unit) {
        this.onLoad = onLoad
    }

    /** Loads ads: the stand-in has none. */
    fun f() {
        onLoad?.invoke(emptyList())
    }

    companion object {
        @JvmStatic
        fun g(slotId: Int, count: Int, context: Context) = NativeAdLoader(slotId, count, context)
    }
}
