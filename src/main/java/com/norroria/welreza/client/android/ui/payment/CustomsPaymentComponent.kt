/*
 * Dagger component for the customs payment screen; it exposes the presenter that the fragment
 * obtains in createPresenter.
 */
package com.norroria.welreza.client.android.ui.payment

import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.di.scope.PerActivity
import dagger.Component

@PerActivity
@Component
interface CustomsPaymentComponent: ActivityComponent {
    fun customsPaymentPresenter(): CustomsPaymentPresenter
}
