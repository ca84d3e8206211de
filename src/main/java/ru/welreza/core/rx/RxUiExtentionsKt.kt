@file:JvmName("RxUiExtentionsKt")

package ru.welreza.core.rx

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Emits the first item, then drops the others for intervalMillis after it.
 */
fun <T> Observable<T>.throttleFirstMillis(intervalMillis:Long = 300): Observable<T> = throttleFirst(intervalMillis,TimeUnit.MILLISECONDS)

fun <T> Observable<T>.throttleUi(intervalMillis:Long = 1000): Observable<T> = throttleFirstMillis(intervalMillis)

fun <T> Observable<T>.throttleFirst(): Observable<T> = throttleFirstMillis()

fun <T> Observable<T>.throttleFirstDefault(): Observable<T> = throttleFirstMillis()

fun <T> Observable<T>.throttleFirstUI(): Observable<T> = throttleUi()

fun <T> Observable<T>.throttleClicks(): Observable<T> = throttleUi()

fun <T> Observable<T>.skipFastClicks(): Observable<T> = throttleClicks()

/**
 * Emits an item once intervalMillis have passed with no newer one, on the main thread, so the
 * screen may handle it at once.
 */
fun <T> Observable<T>.debounce(intervalMillis: Long = 300): Observable<T> =
    debounce(intervalMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

fun <T> Observable<T>.debounceUI(): Observable<T> = debounce()

fun <T> Observable<T>.debounceClicks(): Observable<T> = debounce()

/** Only the last of requests that come in a burst goes out, so no newer request is lost. */
fun <T> Observable<T>.throttleRequests(): Observable<T> = debounce()

/** Passes each item on, on the main thread, intervalMillis later. */
fun <T> Observable<T>.delayOnUi(intervalMillis: Long = 300): Observable<T> =
    delay(intervalMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
