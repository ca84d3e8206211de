/*
 * On every invocation the given Disposable is left untouched and the stored consumer receives
 * true.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class TrackedItemDetailsPmOnCreateLambda192BindProgress1(
    private val consumer: Consumer<Boolean>
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) = consumer.accept(true)
}
