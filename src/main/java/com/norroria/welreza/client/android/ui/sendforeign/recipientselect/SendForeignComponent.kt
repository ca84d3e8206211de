/*
 * Dagger component, scoped with PerActivity and extending ActivityComponent, whose inject methods
 * perform members injection into the given screen or fragment instance, filling its injected
 * fields from this component's bindings.
 */
package com.norroria.welreza.client.android.ui.sendforeign.recipientselect

import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.sendforeign.foreignenclose.ForeignEncloseScreen
import com.norroria.welreza.client.android.ui.sendforeign.itemselect.ItemSelectScreen
import dagger.Component

@PerActivity
@Component
interface SendForeignComponent : ActivityComponent {
    fun injectForeignEnclose(fragment: ForeignEncloseScreen)
    fun injectItemSelect(fragment: ItemSelectScreen)
    fun injectRecipient(screen: SendForeignRecipientScreen)
}
