/*
 * Caches notifications: insertAll keeps stored rows on a key conflict, and the reads stream all
 * rows or one category's rows, re-emitting on every table change.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import ru.welreza.entities.notificationcenter.NotificationStorage

@Dao
interface NotificationsDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(data: List<NotificationStorage>)

    @Query(value = "SELECT * FROM notifications")
    fun getAllNotifications(): Flowable<List<NotificationStorage>>

    /**
     * The category must equal the stored value exactly.
     */
    @Query("SELECT * from notifications where category = :category")
    fun getByCategory(category: String): Flowable<List<NotificationStorage>>

    @Query("DELETE FROM notifications")
    fun deleteAll()
}
