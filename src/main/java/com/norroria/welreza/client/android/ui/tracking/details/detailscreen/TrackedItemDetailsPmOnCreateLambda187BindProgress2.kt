/*
 * Each run of this Rx Action sends false to the wrapped Boolean consumer, nothing else.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class TrackedItemDetailsPmOnCreateLambda187BindProgress2(
    private val consumer: Consumer<Boolean>
) : Action {
    override fun run() = consumer.accept(false)
}
