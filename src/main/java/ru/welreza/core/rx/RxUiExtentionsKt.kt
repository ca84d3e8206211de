@file:JvmName("RxUiExtentionsKt")

package ru.welreza.core.rx

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Emits the first item, then drops the others for intervalMillis after it.
 */
fun <T> Observable<T>.throttleFirstMillis(intervalMillis:Long = 300): Observable<T> = throttleFirst(intervalMillis,TimeUnit.MILLISECONDS)

fun <T> Observable<T>.throttleUi(intervalMillis:Long = 1000): Observable<T> = throttleFirstMillis(intervalMillis)
