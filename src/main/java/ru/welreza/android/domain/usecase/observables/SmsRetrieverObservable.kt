/*
 * Wraps the SMS retriever's started check in an Observable that re-checks on each subscription,
 * not at call time.
 */
package ru.welreza.android.domain.usecase.observables

import io.reactivex.Observable
import ru.welreza.android.domain.helper.SmsRetrieverHelper

class SmsRetrieverObservable(
    private val smsRetrieverHelper: SmsRetrieverHelper,
) {

    fun observeRetrieverReady(): Observable<Boolean> =
        Observable.fromCallable { smsRetrieverHelper.isRetrieverStarted() }

}
