/*
 * Records post office feedback per user and reads it back, either for one office or for all of a
 * user's feedback newest first; deleteBefore prunes older entries.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import ru.welreza.storage.entity.po.feedback.PostOfficeFeedbackStorage
import java.util.Date

@Dao
interface PostOfficeFeedbackDao {

    @Insert
    fun insert(feedback: PostOfficeFeedbackStorage)

    @Query("SELECT * FROM po_feedback WHERE postOfficeId = :postOfficeId and userId = :userId")
    fun getByPostOffice(postOfficeId: String, userId: Long): List<PostOfficeFeedbackStorage>

    @Query("SELECT * FROM po_feedback WHERE  userId = :userId ORDER BY createdDate DESC")
    fun getByUserId(userId: Long): List<PostOfficeFeedbackStorage>

    @Query("DELETE FROM po_feedback WHERE createdDate < DATETIME(:date, '-' || :days || ' days')")
    fun deleteBefore(days: Int, date: Date)
}
