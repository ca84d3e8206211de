/*
 * Function of a nullable Disposable that ignores its argument and passes true to the wrapped
 * Boolean consumer, pairing with the HideProgress Action's false.
 */
package com.norroria.welreza.client.android.ui.sendforeign.recipientselect

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class SendForeignRecipientPmLambda127ShowProgress(
    private val consumer: Consumer<Boolean>,
) : Function1<Disposable?, Unit> {
    private fun showProgress(it: Disposable?) {
        consumer.accept(true)
    }

    override fun invoke(p1: Disposable?) = showProgress(p1)
}
