/*
 * Closes the given engine in the given activity when the view is clicked.
 */
package ru.elsator

import android.app.Activity
import android.view.View

internal class EngineCloseClickHandler(
    internal val engine: BaseAdView,
    private val activity: Activity
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        engine.close(activity)
    }
}
