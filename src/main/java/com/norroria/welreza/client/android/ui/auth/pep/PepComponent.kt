/*
 * Activity-scoped component that exposes the presenter which the fragment retrieves in
 * createPresenter.
 */
package com.norroria.welreza.client.android.ui.auth.pep

import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.di.scope.PerActivity

import dagger.Component

@PerActivity
@Component
interface PepComponent : ActivityComponent {

    fun presenter(): PepPresenter
}
