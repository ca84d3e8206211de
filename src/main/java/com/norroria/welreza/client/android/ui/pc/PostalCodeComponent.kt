/*
 * Declares the per-activity Dagger component that injects PostalCodeFragment and provides its
 * PostalCodePresenter, extending the shared activity component.
 */
package com.norroria.welreza.client.android.ui.pc

import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.di.scope.PerActivity
import dagger.Component

@PerActivity
@Component
interface PostalCodeComponent : ActivityComponent {

    fun inject(fragment: PostalCodeFragment)

    fun getPostalCodePresenter(): PostalCodePresenter
}
