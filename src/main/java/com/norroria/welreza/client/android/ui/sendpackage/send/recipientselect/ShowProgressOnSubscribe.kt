/*
 * Subscribe callback that ignores the Disposable it receives and pushes true into the wrapped
 * Boolean consumer, switching a progress flag on.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.recipientselect

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ShowProgressOnSubscribe(
    private val consumer: Consumer<Boolean>
) :
    (Disposable) -> Unit {
    override fun invoke(p1: Disposable) {
        consumer.accept(true)
    }
}
