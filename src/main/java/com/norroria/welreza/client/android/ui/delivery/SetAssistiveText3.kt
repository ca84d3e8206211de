/*
 * Passes an Int argument straight to setAssistiveText on the stored InputView.
 */
package com.norroria.welreza.client.android.ui.delivery

import ru.welreza.mobileapp.widget.InputView

private class SetAssistiveText3(private val receiver: InputView): Function1<Int, Unit> {
    override fun invoke(p1: Int) = receiver.setAssistiveText(p1)
}
