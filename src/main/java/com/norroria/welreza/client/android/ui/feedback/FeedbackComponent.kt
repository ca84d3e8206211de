/*
 * Per-activity Dagger component for the feedback screen, injecting the fragment and exposing its
 * presenter.
 */
package com.norroria.welreza.client.android.ui.feedback

import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.di.scope.PerActivity

import dagger.Component

@PerActivity
@Component
interface FeedbackComponent : ActivityComponent {
    public fun injectFragment(fragment: FeedbackFragment)
    public fun getPresenter(): FeedbackPresenter
}
