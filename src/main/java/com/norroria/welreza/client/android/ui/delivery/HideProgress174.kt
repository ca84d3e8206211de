/*
 * Action that sends false to the Boolean consumer each time it runs.
 */
package com.norroria.welreza.client.android.ui.delivery

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

private class HideProgress174(private val consumer: Consumer<Boolean>) : Action {
    override fun run() { consumer.accept(false) }
}
