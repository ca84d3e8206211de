/*
 * Passes the Boolean argument to setVisibleOrGone on the stored View and returns its result.
 */
package com.norroria.welreza.client.android.ui.delivery

import android.view.View
import ru.welreza.android.utils.extensions.setVisibleOrGone

private class VisibleOrGone3(private val receiver: View): Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) = receiver.setVisibleOrGone(p1)
}
