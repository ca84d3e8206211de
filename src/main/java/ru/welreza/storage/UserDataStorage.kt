package ru.welreza.storage

import io.reactivex.Single
import ru.welreza.entities.user.UserStorage

interface UserDataStorage : BaseDataStorage {
    /**
     * "out" lets an implementation return a UserStorage subtype.
     */
    fun loadUser(login: String?, sessionId: String?): Single<out UserStorage>
}
