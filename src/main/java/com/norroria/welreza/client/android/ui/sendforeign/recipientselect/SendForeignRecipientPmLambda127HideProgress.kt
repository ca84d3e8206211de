/*
 * RxJava Action that passes false to the wrapped Boolean consumer each time it runs.
 */
package com.norroria.welreza.client.android.ui.sendforeign.recipientselect

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

internal class SendForeignRecipientPmLambda127HideProgress(
    private val consumer: Consumer<Boolean>,
) : Action {
    override fun run() = consumer.accept(false)
}
