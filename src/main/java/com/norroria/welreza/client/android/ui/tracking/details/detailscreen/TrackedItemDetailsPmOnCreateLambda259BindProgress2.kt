/*
 * Action whose run feeds false to the captured Boolean consumer and keeps no other state.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class TrackedItemDetailsPmOnCreateLambda259BindProgress2(
    private val consumer: Consumer<Boolean>
) : Action {
    override fun run() = consumer.accept(false)
}
