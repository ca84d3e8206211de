/*
 * A run forwards a fixed false to the consumer given at construction and returns nothing.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class TrackedItemDetailsPmOnCreateLambda267BindProgress2(
    private val consumer: Consumer<Boolean>
) : Action {
    override fun run() = consumer.accept(false)
}
