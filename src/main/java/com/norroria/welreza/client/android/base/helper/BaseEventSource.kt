/*
 * Multicasts events to subscribers through a serialized PublishSubject; observers receive only
 * events emitted after they subscribe.
 */
package com.norroria.welreza.client.android.base.helper

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class BaseEventSource<T> {
    private val subject: Subject<Any?> = PublishSubject.create<Any?>().toSerialized()

    fun emit(event: Any) {
        subject.onNext(event)
    }

    fun hasObservers(): Boolean {
        return subject.hasObservers()
    }

    /**
     * emit accepts Any, so this cast to T? does no type check.
     */
    fun observe(): Observable<T?> {
        @Suppress("UNCHECKED_CAST")
        return subject.share() as Observable<T?>
    }
}
