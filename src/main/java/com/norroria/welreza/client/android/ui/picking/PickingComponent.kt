/*
 * Dagger component, scoped per activity, that supplies the picking order screen's presentation
 * model and injects its fields.
 */
package com.norroria.welreza.client.android.ui.picking

import com.norroria.welreza.client.android.di.scope.PerActivity

import dagger.Component

@PerActivity
@Component
interface PickingComponent {

    fun providePresenter(): PickingCreateOrderScreenPM

    fun inject(screen: PickingCreateOrderScreen)
}
