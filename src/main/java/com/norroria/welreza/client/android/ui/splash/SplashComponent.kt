package com.norroria.welreza.client.android.ui.splash

import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.di.component.PresentationComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.di.scope.PerActivity

import dagger.Component

/**
 * Activity-scoped component. It takes app-wide bindings from PresentationComponent and serves the splash
 * activity and its screen.
 */
@PerActivity
@Component(dependencies = [PresentationComponent::class], modules = [ActivityModule::class])
interface SplashComponent : ActivityComponent {

    fun getSplashPm(): SplashPM

    fun injectSplashActivity(splashActivity: SplashActivity)

    fun injectSplashScreen(splashScreen: SplashScreen)
}
