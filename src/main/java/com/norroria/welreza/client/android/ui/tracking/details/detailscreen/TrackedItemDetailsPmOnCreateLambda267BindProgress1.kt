/*
 * Whatever Disposable arrives is ignored; the call forwards a fixed true to the consumer given at
 * construction.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class TrackedItemDetailsPmOnCreateLambda267BindProgress1(
    private val consumer: Consumer<Boolean>
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) = consumer.accept(true)
}
