/*
 * doneAction passes through throttleFirstMillis and is exposed as doneCommand, which the screen
 * binds to finish.
 */
package com.norroria.welreza.client.android.ui.qr.completed

import ru.welreza.core.rx.throttleFirstMillis
import ru.welreza.core.rxpm.ScreenPresentationModel

class QrCompletedPM : ScreenPresentationModel() {

    val doneAction = Action<Unit>()
    val doneCommand = doneAction.observable.throttleFirstMillis().command()
}
