/*
 * Accepts a Disposable only to satisfy its function type, then feeds true to the captured
 * consumer.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class TrackedItemDetailsPmOnCreateLambda259BindProgress1(
    private val consumer: Consumer<Boolean>
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) = consumer.accept(true)
}
