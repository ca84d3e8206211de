/*
 * Completion action that pushes false into the wrapped Boolean consumer each time it runs, turning
 * a progress flag off.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.recipientselect

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class HideProgressOnComplete(private val consumer: Consumer<Boolean>) :
    Action {
    override fun run() {
        consumer.accept(false)
    }
}
