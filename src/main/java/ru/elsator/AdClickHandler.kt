/*
 * Clicks open the owner's link using the clicked view's context.
 */
package ru.elsator

import android.view.View

internal class AdClickHandler(
    private val owner: InterstitialImageAd,
) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.openLink(view.context)
    }
}
