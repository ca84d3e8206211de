/*
 * Dagger component, scoped per activity, that injects dependencies into MoreScreen.
 */
package com.norroria.welreza.client.android.ui.more

import com.norroria.welreza.client.android.di.scope.PerActivity
import dagger.Component

@PerActivity
@Component
interface MoreComponent {
    fun inject(screen: MoreScreen)
}
