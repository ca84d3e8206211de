package ru.welreza.android.domain.provider.cache

import io.reactivex.Observable

interface MobileAccountCache {

    /**
     * Returns the cached accounts as an Observable of unknown element type.
     */
    fun getAccounts(): Observable<*>
}
