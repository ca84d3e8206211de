/*
 * Click handler that hands the text view's context and the ad view to the native ad's click
 * handling.
 */
package ru.elsator

import android.view.View
import android.widget.TextView
import ru.elsator.ads.nativeads.view.NativeAdView

internal class NativeAdClickAction(
    private val owner: NativeAdImpl,
    private val textView: TextView,
    private val adView: NativeAdView,
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.handleClick(textView.context, adView)
    }
}
