/*
 * Two account observables, both with their element type left untyped as Observable<*>.
 */
package ru.welreza.android.domain.manager

import io.reactivex.Observable

interface MobileAccountManager {
    fun observeAccount(): Observable<*>
    fun observeDistinctAccount(): Observable<*>
}
