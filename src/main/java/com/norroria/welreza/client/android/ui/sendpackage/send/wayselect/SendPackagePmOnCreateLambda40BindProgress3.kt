/*
 * When invoked with a Disposable, it ignores the Disposable and pushes true into the given Boolean
 * consumer, so progress reads as on.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SendPackagePmOnCreateLambda40BindProgress3(
    private val progressConsumer: Consumer<Boolean>
) : Function1<Disposable, Unit> {
    override fun invoke(p1: Disposable) {
        progressConsumer.accept(true)
    }
}
