// Stand-in for the myTarget ads SDK (com.my.target), which no registry serves: only the members that
// ru/elsator/mediation calls. An ad network is not rebuilt here: every load answers "no ad".
package com.my.target.ads

import android.content.Context
import android.widget.FrameLayout
import com.my.target.common.CustomParams
import com.my.target.common.models.IAdLoadingError

class MyTargetView(context: Context) : FrameLayout(context) {
    val customParams = CustomParams()
    private var slotId = 0
    private var adSize: AdSize? = null
    private var refreshAd = true
    private var listener: MyTargetViewListener? = null

    fun setSlotId(slotId: Int) {
        this.slotId = slotId
    }

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    fun setRefreshAd(refreshAd: Boolean) {
        this.refreshAd = refreshAd
    }

    fun setListener(listener: MyTargetViewListener?) {
        this.listener = listener
    }

    /** Loads an ad: the stand-in has none. */
    fun load() {
        listener?.onNoAd(IAdLoadingError.NO_AD, this)
    }

    /** Destroys the view. */
    fun destroy() {
        listener = null
        removeAllViews()
    }

    interface MyTargetViewListener {
        fun onLoad(view: MyTargetView)
        fun onNoAd(error: IAdLoadingError, view: MyTargetView)
        fun onShow(view: MyTargetView)
        fun onClick(view: MyTargetView)
    }

    /** A banner size in dp. */
    class AdSize private constructor(val width: Int, val height: Int) {
        companion object {
            /** The size that fits the given pixel width and height. */
            @JvmStatic
            fun getAdSizeForCurrentOrientation(width: Int, height: Int, context: Context): AdSize {
                val density = context.resources.displayMetrics.density
                return AdSize((width / density).toInt(), (height / density).toInt())
            }
        }
    }
}
