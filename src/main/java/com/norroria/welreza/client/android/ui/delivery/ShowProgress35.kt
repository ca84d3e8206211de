/*
 * On each invocation, reports true to the Boolean consumer; the Disposable argument plays no part.
 */
package com.norroria.welreza.client.android.ui.delivery

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

private class ShowProgress35(private val consumer: Consumer<Boolean>) : Function1<Disposable, Unit> {
    override fun invoke(it: Disposable) { consumer.accept(true) }
}
