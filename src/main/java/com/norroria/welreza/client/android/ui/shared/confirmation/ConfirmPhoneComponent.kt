/*
 * Dagger component scoped per activity that extends ActivityComponent and supplies a
 * ConfirmPhonePresenter through getPresenter.
 */
package com.norroria.welreza.client.android.ui.shared.confirmation

import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.di.scope.PerActivity
import dagger.Component

@PerActivity
@Component
interface ConfirmPhoneComponent: ActivityComponent {

    fun getPresenter(): ConfirmPhonePresenter
}
