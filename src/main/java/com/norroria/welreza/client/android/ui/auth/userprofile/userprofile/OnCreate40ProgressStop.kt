/*
 * Signals that progress has ended by passing false to the consumer each time the Action runs.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userprofile

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class OnCreate40ProgressStop(private val progressConsumer: Consumer<Boolean>) : Action {
    override fun run() {
        progressConsumer.accept(false)
    }
}
