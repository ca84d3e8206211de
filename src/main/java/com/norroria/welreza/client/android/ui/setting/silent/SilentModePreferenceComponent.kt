/*
 * Dagger component scoped per activity that takes its bindings from PresentationComponent and
 * ActivityModule, injects the fragment, and hands the fragment its presenter through
 * providePresenter.
 */
package com.norroria.welreza.client.android.ui.setting.silent

import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.di.component.PresentationComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.di.scope.PerActivity
import dagger.Component

@PerActivity
@Component(dependencies = [PresentationComponent::class], modules = [ActivityModule::class])
interface SilentModePreferenceComponent : ActivityComponent {

    fun inject(fragment: SilentModePreferenceFragment)

    fun providePresenter(): SilentModePreferencePresenter
}
