package ru.welreza.android.domain.repository

import io.reactivex.Single

interface UsersRepository {
    /**
     * The result is untyped, so callers cast it to the expected type.
     */
    fun getUsers(): Single<Any?>
}
