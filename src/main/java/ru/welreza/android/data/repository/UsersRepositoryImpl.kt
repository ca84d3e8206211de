/*
 * Loads the stored user through UserDataStorage with the device and access tokens from
 * AccountService, and runs that work on the app's single scheduler.
 */
package ru.welreza.android.data.repository

import io.reactivex.Single
import javax.inject.Singleton
import ru.welreza.android.data.manager.AccountService
import ru.welreza.android.domain.repository.UsersRepository
import ru.welreza.core.rx.scheduler.AppSchedulers
import ru.welreza.entities.user.UserStorage
import ru.welreza.storage.UserDataStorage

@Singleton
internal class UsersRepositoryImpl(
    private val userDataStorage: UserDataStorage,
    private val appSchedulers: AppSchedulers,
    private val accountService: AccountService,
) : UsersRepository {

    override fun getUsers(): Single<UserStorage> {
        // Both tokens are read when getUsers is called, not when the Single is subscribed, so a
        // Single built earlier keeps the old tokens.
        return userDataStorage.loadUser(
            accountService.getDeviceToken(),
            accountService.getAccessToken()
        )
            .map<UserStorage> { it }
            .subscribeOn(appSchedulers.singleScheduler())
    }
}
