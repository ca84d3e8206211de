/*
 * Forwards each Int it receives to setAssistiveText on the InputView held from construction.
 */
package com.norroria.welreza.client.android.ui.delivery

import ru.welreza.mobileapp.widget.InputView

private class SetAssistiveText2(private val receiver: InputView): Function1<Int, Unit> {
    override fun invoke(p1: Int) = receiver.setAssistiveText(p1)
}
