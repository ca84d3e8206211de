package com.norroria.welreza.client.android.ui.splash

import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.di.component.AppComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.di.scope.PerActivity

import dagger.Component

/**
 * Activity-scoped component. It takes app-wide bindings from AppComponent and serves the splash
 * activity and its screen.
 */
@PerActivity
@Component(dependencies = [AppComponent::class], modules = [ActivityModule::class])
interface SplashComponent : ActivityComponent {

    fun getSplashPm(): SplashPM

    fun injectSplashActivity(splashActivity: SplashActivity)

    fun injectSplashScreen(splashScreen: SplashScreen)
}
