/*
 * Activity-scoped Dagger component that extends ActivityComponent and adds one method returning
 * the courier evaluation feedback presentation model.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier

import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.di.scope.PerActivity
import dagger.Component

@PerActivity
@Component
interface CombinedCourierEvaluationFeedbackComponent : ActivityComponent {
    fun getPresentationModel(): CombinedCourierEvaluationFeedbackPm
}
