/*
 * Activity-scoped Dagger component that injects CombinedEvaluationFeedbackFragment and exposes its
 * presenter, on top of the ActivityComponent bindings.
 */
package com.norroria.welreza.client.android.ui.feedback.combined

import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.di.scope.PerActivity
import dagger.Component

@PerActivity
@Component
interface CombinedFeedbackComponent : ActivityComponent {

    fun inject(fragment: CombinedEvaluationFeedbackFragment)

    fun getPresenter(): CombinedEvaluationFeedbackPresenter

}
