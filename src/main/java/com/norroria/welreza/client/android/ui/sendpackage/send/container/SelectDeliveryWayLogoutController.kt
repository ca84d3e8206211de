package com.norroria.welreza.client.android.ui.sendpackage.send.container

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.provider.cache.MobileAccountCache
import javax.inject.Inject

/**
 * Tells the way selector that the user has signed out: the account cache then holds a user that
 * is no longer signed in (SignOut hands it an empty user).
 */
class SelectDeliveryWayLogoutController @Inject constructor(mobileAccountCache: MobileAccountCache) {

    val observable: Observable<Unit> = mobileAccountCache.getAccounts()
        .map { (it as UserInfo).isAuthorized }
        .distinctUntilChanged()
        .skip(1)
        .filter { signedIn -> !signedIn }
        .map { }
        .observeOn(AndroidSchedulers.mainThread())
}
