/*
 * Declares a Dagger component in activity scope that adds nothing to ActivityComponent.
 */
package com.norroria.welreza.client.android.ui.setting

import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.di.scope.PerActivity
import dagger.Component

@PerActivity
@Component
interface UserSettingsComponent : ActivityComponent
