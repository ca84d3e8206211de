/*
 * Ties a native ad to its view: attaching to a window starts visibility tracking, and detaching
 * destroys the ad with isInternal false.
 */
package ru.elsator

import android.view.View

class NativeAdAttachListener(private val ad: NativeAdImpl) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        ad.attachVisibilityTracking()
    }

    override fun onViewDetachedFromWindow(view: View) {
        ad.destroy(isInternal = false)
    }
}
