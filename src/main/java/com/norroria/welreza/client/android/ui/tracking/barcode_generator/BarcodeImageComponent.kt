/*
 * Declares the activity-scoped Dagger component that injects BarcodeImageFragment and supplies its
 * BarcodeImagePresenter.
 */
package com.norroria.welreza.client.android.ui.tracking.barcode_generator

import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.di.scope.PerActivity
import dagger.Component

@PerActivity
@Component
interface BarcodeImageComponent : ActivityComponent {
    fun providePresenter(): BarcodeImagePresenter
    fun inject(fragment: BarcodeImageFragment)
}
