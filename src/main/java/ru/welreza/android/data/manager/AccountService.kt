/*
 * Declares the account contract: access and device tokens, user-info lookup and update, session
 * clearing, and an asynchronous user-info request that answers through CallBack.
 */
package ru.welreza.android.data.manager

import ru.welreza.android.domain.auth.DeviceTokenChangeDetector
import ru.welreza.entities.ud.UserInfoEntity

@Deprecated("")
interface AccountService {
    val userInfo: UserInfoEntity?

    fun getAccessToken(): String?

    fun setAccessToken(accessToken: String?)

    fun getDeviceToken(): String?

    fun addDeviceTokenChangeDetector(detector: DeviceTokenChangeDetector)

    fun requestUserInfo(callBack: CallBack?)

    fun findUserInfo(accountId: String?): UserInfoEntity?

    fun hasUserInfo(entity: UserInfoEntity?): Boolean

    fun updateUserInfo(entity: UserInfoEntity?): Boolean

    fun clearSession()

    fun setDeviceToken(deviceToken: String?)

    interface CallBack {
        fun onUserInfo(entity: UserInfoEntity)
    }

    companion object {
        /**
         * Does nothing when callBack is null; otherwise a null info is replaced by a new default
         * UserInfoEntity, so onUserInfo never receives null.
         */
        fun notifyUserInfo(info: UserInfoEntity?, callBack: CallBack?) {
            callBack?.onUserInfo(info ?: UserInfoEntity())
        }
    }
}
