/*
 * Loads the stored users as a single result.
 */
package ru.welreza.android.domain.repository

import io.reactivex.Single
import ru.welreza.entities.user.UserStorage

interface UsersRepository {
    fun getUsers(): Single<UserStorage>

    /**
     * Defaults to getUsers.
     */
    fun getUserStorage(): Single<UserStorage> = getUsers()
}
