/*
 * Click handler that opens the ad's link using the clicked view's context.
 */
package ru.elsator

import android.view.View

internal class ViewContextAction(private val adView: BaseAdView) : (View) -> Unit {
    override fun invoke(view: View) {
        adView.openLink(view.context)
    }
}
