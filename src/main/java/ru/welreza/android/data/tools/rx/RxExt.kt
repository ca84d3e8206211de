/*
 * Adds progress reporting to a Single: the observer gets inProgressState on subscribe and
 * finishedState once after success, error or disposal.
 */
package ru.welreza.android.data.tools.rx

import io.reactivex.Observer
import io.reactivex.Single

fun <T, S : Any> Single<T>.bindProgress(
    progressConsumer: Observer<S>,
    inProgressState: S,
    finishedState: S
): Single<T> {
    return doOnSubscribe { progressConsumer.onNext(inProgressState) }
        .doFinally { progressConsumer.onNext(finishedState) }
}
