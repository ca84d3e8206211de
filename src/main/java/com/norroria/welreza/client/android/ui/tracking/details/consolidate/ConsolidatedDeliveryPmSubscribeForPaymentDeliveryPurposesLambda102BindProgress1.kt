/*
 * Marks work as started: calling this function with any Disposable makes the wrapped Boolean
 * consumer receive true.
 */
package com.norroria.welreza.client.android.ui.tracking.details.consolidate

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Reports progress as started when the subscription begins.
 */
class ConsolidatedDeliveryPmSubscribeForPaymentDeliveryPurposesLambda102BindProgress1(private val consumer: Consumer<Boolean>) : (Disposable) -> Unit {

    fun showProgress(disposable: Disposable) {
        consumer.accept(true)
    }

    /**
     * Delegates to showProgress, so invoke and a direct showProgress call behave alike.
     */
    override operator fun invoke(disposable: Disposable) {
        showProgress(disposable)
    }
}
