package ru.elsator.ads.banner

import android.view.View
import androidx.annotation.Keep

@Keep
interface BannerAd {
    /**
     * An interface for setting callbacks [BannerAdEventListener]
     *
     * @param listener This interface is used to get the async results of the loading.
     */
    fun setAdEventListener(listener: BannerAdEventListener?)

    /**
     * The main banner view for display
     */
    val banner: View

    /**
     * Must be called before destroying the banner and clearing the storage
     */
    fun destroy()

    /**
     * Preparing the banner before it can be shown
     */
    fun setup()
}
