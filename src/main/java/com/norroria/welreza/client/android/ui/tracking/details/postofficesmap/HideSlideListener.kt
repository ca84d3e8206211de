/*
 * A one-shot transition listener: when a transition ends, it notifies the optional OnHideSlide
 * listener and then removes itself from the activity's slideTransition. activity must be set
 * beforehand, or the lateinit access throws.
 */
package com.norroria.welreza.client.android.ui.tracking.details.postofficesmap

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

class HideSlideListener :
    TransitionListenerAdapter() {
    lateinit var activity: TrackedItemDetailsPostOfficeActivity
    var listener: TrackedItemDetailsPostOfficeActivity.OnHideSlide? = null

    override fun onTransitionEnd(transition: Transition) {
        listener?.onSlideHidden()
        activity.slideTransition.removeListener(this)
    }

}
