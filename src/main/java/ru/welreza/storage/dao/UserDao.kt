/*
 * Finds the user for a pair of tokens, or creates that user, with the lookup and the insert inside
 * one transaction.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.welreza.entities.user.UserStorage

@Dao
abstract class UserDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertUser(user: UserStorage): Long

    /**
     * Matches either token, so a row that shares only one of them is returned as the user.
     */
    @Query("SELECT * FROM users WHERE deviceToken=:deviceToken OR pochtaId=:pochtaIdToken")
    abstract fun getUser(deviceToken: String?, pochtaIdToken: String?): UserStorage?

    @Transaction
    open fun getOrCreateUser(deviceToken: String, pochtaIdToken: String): UserStorage {
        val user = getUser(deviceToken, pochtaIdToken) ?: run {
            val entity = UserStorage(deviceToken, pochtaIdToken)
            // timestamp is set to the rowid that insertUser returns, and -1 counts as a failed
            // insert and throws.
            entity.timestamp = insertUser(entity)
            if (entity.timestamp == -1L) throw RuntimeException("Can not create user $entity")
            entity
        }
        return user
    }
}
