/*
 * Wraps a View so that calling it with a Boolean applies setVisibleOrGone with that value.
 */
package com.norroria.welreza.client.android.ui.delivery

import android.view.View
import ru.welreza.android.utils.extensions.setVisibleOrGone

private class VisibleOrGone4(private val receiver: View): Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) = receiver.setVisibleOrGone(p1)
}
