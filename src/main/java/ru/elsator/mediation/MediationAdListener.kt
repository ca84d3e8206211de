package ru.elsator.mediation

import androidx.annotation.Keep

/**
 * Listener interface for Elsator mediation creatives.
 */
@Keep
interface MediationAdListener {
    /**
     * ID of the current processing ad.
     */
    val id: String

    /**
     * Called when creative is loaded.
     */
    fun onAdLoaded()

    /**
     * Called when creative is clicked.
     */
    fun onAdClicked()

    /**
     * Called when identificators of the creative is known — this is bid.
     */
    fun setBid(bid: String)

    /**
     * Called when getting an impression.
     */
    fun onImpression()

    /**
     * Called on close of interstitial ad by user.
     */
    fun onCloseAd()
}
