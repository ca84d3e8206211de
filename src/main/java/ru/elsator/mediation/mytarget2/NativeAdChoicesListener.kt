/*
 * Answers the native ad's ad-choices callbacks by declining automatic closing and reporting a
 * close to both of the owner's listeners.
 */
package ru.elsator.mediation.mytarget2

import com.my.target.nativeads.NativeAd

internal class NativeAdChoicesListener(private val owner: NativeAdController) :
    NativeAd.NativeAdChoicesOptionListener {
    override fun closeIfAutomaticallyDisabled(ad: NativeAd) {
        // The optional event listener is told first and is skipped when null, while the mediation
        // listener is always told.
        owner.eventListener?.onCloseAd()
        owner.mediationAdListener.onCloseAd()
    }

    override fun onCloseAutomatically(ad: NativeAd) {
    }

    override fun shouldCloseAutomatically() = false
}
