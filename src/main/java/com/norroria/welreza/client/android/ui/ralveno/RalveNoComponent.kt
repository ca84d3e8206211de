/*
 * Activity-scoped Dagger component that declares no modules, injects both the anonymous and
 * registered user settings screens, and exposes a RalveNoPm.
 */
package com.norroria.welreza.client.android.ui.ralveno

import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.setting.anonymous.AnonymousUserSettingsScreen
import com.norroria.welreza.client.android.ui.setting.registered.RegisteredUserSettingsScreen

import dagger.Component

@PerActivity
@Component
interface RalveNoComponent {
    fun injectAnonymousSettings(screen: AnonymousUserSettingsScreen)
    fun injectRegisteredSettings(screen: RegisteredUserSettingsScreen)

    fun providePm(): RalveNoPm
}
