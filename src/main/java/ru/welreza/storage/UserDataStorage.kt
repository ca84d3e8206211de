package ru.welreza.storage

import io.reactivex.Single

interface UserDataStorage : BaseDataStorage {
    /**
     * "out" lets an implementation return a UserEntity subtype.
     */
    fun loadUser(login: String, sessionId: String): Single<out UserEntity>
}
