package com.norroria.welreza.client.android.base.helper

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Emits true while the latest values of both flags are true.
 */
fun combineFlags(first: Observable<Boolean>, second: Observable<Boolean>): Observable<Boolean> =
    Observable.combineLatest(first, second, BiFunction { a: Boolean, b: Boolean -> a && b })
