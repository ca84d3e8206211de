/*
 * On invoke, calls openLink on the ad view with the given view's context.
 */
package ru.elsator

import android.view.View

internal class InfoDialogClickListener(val dialogOpener: BaseAdView) : (View) -> Unit{
    override fun invoke(it: View) {
        dialogOpener.openLink(context = it.context)
    }
}
