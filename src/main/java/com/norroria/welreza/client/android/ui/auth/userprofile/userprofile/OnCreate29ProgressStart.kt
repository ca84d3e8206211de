/*
 * Signals that progress has started by passing true to the consumer on each invocation, ignoring
 * the Disposable.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userprofile

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class OnCreate29ProgressStart(private val progressConsumer: Consumer<Boolean>) : (Disposable) -> Unit {
    override fun invoke(p1: Disposable) {
        progressConsumer.accept(true)
    }
}
