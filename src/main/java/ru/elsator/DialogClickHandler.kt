/*
 * Opens the ad info dialog for the engine's ad when the view is clicked, and closes the engine
 * once the dialog reports that it was hidden.
 */
package ru.elsator

import android.app.Activity
import android.view.View

internal class DialogClickHandler(
    private val engine: BaseAdView,
    private val activity: Activity
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val isDialogShowing = engine.bottomSheet?.isShowing
        // A null dialog counts as not showing, so the first click creates one, and clicks while it
        // is visible do nothing.
        if (isDialogShowing != true) {
            engine.bottomSheet = AdInfoDialog(
                activity,
                engine.withSound,
                engine.ad.info,
                logo = engine.ad.image?.bitmap,
                ageText = engine.ad.ageRating,
                legalText = engine.ad.juristicInfo,
                onDismissCallback = { hidden -> if (hidden) engine.close(activity) },
            ).apply(AdInfoDialog::show)
        }
    }
}
