/*
 * Dagger component for activity-scoped dialog wiring: three members-injection methods fill the
 * @Inject members of the free-text, location-settings and error dialogs, and one provision method
 * hands out the free-text dialog presenter.
 */
package com.norroria.welreza.client.android.di.component

import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextBaseDialog
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter

import dagger.Component

@PerActivity
@Component
interface ActivityComponent {

    fun injectFreeTextDialog(dialog: FreeTextBaseDialog)

    fun getFreeTextDialogPresenter(): FreeTextDialogPresenter

    fun injectLocationSettingsDialog(dialog: LocationSettingsDialog)

    fun injectErrorDialog(dialog: ErrorDialog)
}
