/*
 * Adapts a Boolean consumer into a Disposable callback that pushes true and ignores the Disposable
 * it receives.
 */
package com.norroria.welreza.client.android.ui.tracking.details.declaration_clarification

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ClarifiedDataShowProgress(private val consumer: Consumer<in Boolean>) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) =
        consumer.accept(true)
}
