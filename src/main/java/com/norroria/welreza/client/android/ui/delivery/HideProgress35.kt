/*
 * Each run reports false to the wrapped Boolean consumer and returns nothing.
 */
package com.norroria.welreza.client.android.ui.delivery

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

private class HideProgress35(private val consumer: Consumer<Boolean>) : Action {
    override fun run() { consumer.accept(false) }
}
