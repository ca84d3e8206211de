/*
 * Rx Action that pushes false into the held Boolean consumer every time it runs.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class TrackedItemDetailsPmOnCreateLambda175BindProgress2(
    private val consumer: Consumer<Boolean>
) : Action {
    override fun run() = consumer.accept(false)
}
