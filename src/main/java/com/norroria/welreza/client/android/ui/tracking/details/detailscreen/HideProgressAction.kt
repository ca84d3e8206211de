/*
 * Rx Action that passes false to the wrapped Boolean consumer each time it runs.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

internal class HideProgressAction(
    private val consumer: Consumer<Boolean>
) : Action {

    override fun run() {
        consumer.accept(false)
    }
}
