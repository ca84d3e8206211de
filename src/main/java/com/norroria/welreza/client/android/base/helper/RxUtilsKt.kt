@file:JvmName("RxUtilsKt")

package com.norroria.welreza.client.android.base.helper

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Комбинирует два потока с возвращением исходов через оператор ИЛИ
 */
infix fun Observable<Boolean>.combineLatestOr(
    other: Observable<Boolean>,
): Observable<Boolean> =
    Observable.combineLatest(this, other, BiFunction { t1, t2 -> or(t1, t2) })

/**
 * combineLatestOr emits only after both sources have emitted once, then on every emission of
 * either.
 */
private fun or(t1: Boolean, t2: Boolean) = t1 || t2
