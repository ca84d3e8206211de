/*
 * Called with a Disposable, which it does not use, and passes true to the wrapped Boolean
 * consumer.
 */
package com.norroria.welreza.client.android.ui.delivery

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

private class ShowProgress21(private val consumer: Consumer<Boolean>) : Function1<Disposable, Unit> {
    override fun invoke(it: Disposable) { consumer.accept(true) }
}
