/*
 * Runs by passing false to the Boolean consumer given at construction.
 */
package com.norroria.welreza.client.android.ui.delivery

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

private class HideProgress21(private val consumer: Consumer<Boolean>) : Action {
    override fun run() { consumer.accept(false) }
}
