/*
 * Boolean callback that shows or hides its receiver; the receiver must be a View, or each call
 * throws ClassCastException.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import android.view.View
import ru.welreza.android.utils.extensions.setVisibleOrGone

internal class VisibilityToggle(
    private val receiver: Any
) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        (receiver as View).setVisibleOrGone(isVisible)
    }
}
