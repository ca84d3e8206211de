/*
 * Takes a Disposable without using it; each call just sends true to the wrapped Boolean consumer.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class TrackedItemDetailsPmOnCreateLambda187BindProgress1(
    private val consumer: Consumer<Boolean>
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) = consumer.accept(true)
}
