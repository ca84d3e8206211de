/*
 * Room entity for one user's feedback on a post office: optional ratings, waiting time, comment
 * and visit purposes, with photos stored as JSON through Converters.
 */
package ru.welreza.storage.entity.po.feedback

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.Date
import ru.welreza.entities.user.UserStorage
import ru.welreza.storage.entity.po.Converters
import ru.welreza.storage.entity.po.PostOfficeFeedbackPhotosListStorage

/**
 * Отзыв пользователя на отделение почты
 */
@Entity
@TypeConverters(Converters::class)
data class PostOfficeFeedbackStorage(
    val postalCode: String,
    var userId: Long,
    val visitPurposes: Set<String>,
    val convenienceRating: Int?,
    val tidinessRating: Int?,
    val friendlinessRating: Int?,
    val competenceRating: Int?,
    val waitingTime: Int?,
    val comment: String?,
    val photos: PostOfficeFeedbackPhotosListStorage,
    val deliveryTime: Date?,
    val rpoId: String?,
    val ratingType: String,
    val humanRole: String?
) {
    @PrimaryKey
    var id: Int = 0
    /**
     * Room leaves this field out of the table, so it is null on every loaded row.
     */
    @Ignore
    private var user: UserStorage? = null

    companion object {
        const val NO_USER_ID: Long = -1
    }
}
