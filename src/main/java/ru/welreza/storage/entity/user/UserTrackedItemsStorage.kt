/*
 * Room result holder that loads one user row together with both kinds of that user's tracked
 * items, each list joined on the user's id column but matched on a differently named child column.
 */
package ru.welreza.storage.entity.user

import androidx.room.Embedded
import androidx.room.Relation
import ru.welreza.entities.ti.TrackedItemDetailStorage
import ru.welreza.entities.ti.TrackedItemPreviewStorage
import ru.welreza.entities.user.UserStorage

/**
 * User with relation 'One to Many' with TI, see [TrackedItemPreviewStorage], [TrackedItemDetailStorage]
 */
class UserTrackedItemsStorage {
    /**
     * Lateinit, so reading it before Room fills it throws.
     */
    @Embedded
    lateinit var _user: UserStorage

    @Relation(parentColumn = "id", entityColumn = "user_id")
    var trackedItems: List<TrackedItemPreviewStorage>? = null

    @Relation(parentColumn = "id", entityColumn = "userId")
    var trackedItemsDetail: List<TrackedItemDetailStorage>? = null

    override fun toString(): String =
        "UserTrackedItemsStorage(user=$_user, trackedItems.size=${trackedItems?.size}," +
                " trackedItemsDetail.size=${trackedItemsDetail?.size})"
}
