/*
 * Discards the Disposable argument and delivers true to the Boolean consumer it was built with.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class TrackedItemDetailsPmOnCreateLambda273BindProgress1(
    private val consumer: Consumer<Boolean>
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) = consumer.accept(true)
}
