/*
 * Running this Action hands false to the stored Boolean consumer and does no other work.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class TrackedItemDetailsPmOnCreateLambda192BindProgress2(
    private val consumer: Consumer<Boolean>
) : Action {
    override fun run() = consumer.accept(false)
}
