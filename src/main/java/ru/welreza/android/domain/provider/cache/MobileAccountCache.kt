/*
 * Declares a read of cached user accounts, emitted as UserInfo items.
 */
package ru.welreza.android.domain.provider.cache

import io.reactivex.Observable
import ru.welreza.android.domain.model.ud.UserInfo

interface MobileAccountCache {

    /**
     * Returns the cached accounts.
     */
    fun getAccounts(): Observable<UserInfo>
}
