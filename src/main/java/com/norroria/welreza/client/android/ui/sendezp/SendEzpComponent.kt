/*
 * A Dagger component scoped per activity that extends TakeImageComponent, injects both the
 * send-EZP and send-package screens, and exposes SendEzpPm directly from the graph.
 */
package com.norroria.welreza.client.android.ui.sendezp

import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackageScreen
import com.norroria.welreza.client.android.ui.shared.view.image.TakeImageComponent
import dagger.Component

@PerActivity
@Component
interface SendEzpComponent : TakeImageComponent {
    fun injectSendEzpScreen(screen: SendEzpScreen)
    fun injectSendPackageScreen(screen: SendPackageScreen)
    val sendEzpPm: SendEzpPm
}
