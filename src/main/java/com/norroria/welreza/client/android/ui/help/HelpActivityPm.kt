/*
 * Screen-level presentation model whose default action is throttled into screenCommand for the
 * view.
 */
package com.norroria.welreza.client.android.ui.help

import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel

class HelpActivityPm() : ScreenPresentationModel() {

    override val defaultAction = me.soldavio.rxpm.PresentationModel.Action<Unit>()
    val screenCommand = defaultAction.observable.throttleUi().toCommand()

}
