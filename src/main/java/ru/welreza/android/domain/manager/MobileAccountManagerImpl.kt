/*
 * Wraps the account cache's stream so that emissions arrive on the Android main thread, and the
 * distinct variant builds on it by dropping consecutive equal emissions.
 */
package ru.welreza.android.domain.manager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.welreza.android.domain.provider.cache.MobileAccountCache

class MobileAccountManagerImpl : MobileAccountManager {

    /**
     * Must be assigned before either observe method runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cache: MobileAccountCache

    override fun observeAccount(): Observable<*> {
        return cache.getAccounts()
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun observeDistinctAccount(): Observable<*> {
        // distinctUntilChanged compares each item with the previous one using equals, so an equal
        // value emitted again is skipped.
        return observeAccount()
                .distinctUntilChanged()
    }
}
