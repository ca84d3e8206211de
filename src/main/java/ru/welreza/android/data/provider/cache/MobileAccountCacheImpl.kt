/*
 * Keeps the current user info in a lazily created behavior subject and exposes it as mapped
 * UserInfo. The subject starts from the account service's cached user info, or from an empty
 * entity when there is none. Each getAccounts call asks the account service for fresh info through
 * one shared callback, which pushes results into the subject. A device-token change re-emits the
 * current value, and logout emits an empty entity. Both lateinit fields must be set before the
 * subject is first used.
 */
package ru.welreza.android.data.provider.cache

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import ru.welreza.android.data.manager.AccountService
import ru.welreza.android.domain.auth.DeviceTokenChangeDetector
import ru.welreza.android.domain.auth.LogoutDetector
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.provider.cache.MobileAccountCache
import ru.welreza.entities.ud.UserInfoEntity

class MobileAccountCacheImpl : MobileAccountCache, LogoutDetector {
    lateinit var userInfoEntityMapper: Mapper<UserInfoEntity, UserInfo>

    lateinit var accountService: AccountService

    private val subjectLazy: Lazy<Subject<UserInfoEntity>> = lazy { createSubject() }
    private val subject: Subject<UserInfoEntity> by subjectLazy

    private val callBack =
        object : AccountService.CallBack {
            override fun onUserInfo(userInfo: UserInfoEntity) {
                // This returns at once, because a subject created with a default value always
                // holds a latest value.
                val currentUserInfo = subject.blockingFirst()

                /** Не заменяем зарегистрированного пользователя с customerId
                 * на зарегистрированного пользователя без customerId
                 */
                if (
                    currentUserInfo.isRegistered &&
                    currentUserInfo.customerId != null &&
                    userInfo.isRegistered &&
                    userInfo.customerId == null
                ) {
                    return
                }
                subject.onNext(userInfo)
            }
        }

    private fun createSubject(): Subject<UserInfoEntity> {
        val subject: Subject<UserInfoEntity> =
            BehaviorSubject.createDefault<UserInfoEntity>(
                accountService.userInfo ?: UserInfoEntity()
            ).toSerialized()

        // This listener is registered once, when the subject is first used. Re-emitting the same
        // value makes subscribers run the mapping again.
        accountService.addDeviceTokenChangeDetector(
            object : DeviceTokenChangeDetector {
                override fun notifyTokenChanged() {
                    subject.onNext(
                        subject.blockingFirst()
                    )
                }
            }
        )
        return subject
    }

    override fun getAccounts(): Observable<UserInfo> {
        accountService.requestUserInfo(callBack)
        // The request goes out when this method is called, not on subscription. A result that
        // arrives before anyone subscribes is still delivered, because the subject replays its
        // latest value.
        return subject.map(this::mapToUserInfo).subscribeOn(Schedulers.io())
    }

    override fun onLogout() {
        subject.onNext(UserInfoEntity())
    }

    private fun mapToUserInfo(userDeviceEntity: UserInfoEntity) =
        userInfoEntityMapper.map(userDeviceEntity)
}
