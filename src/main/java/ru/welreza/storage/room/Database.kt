package ru.welreza.storage.room

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.welreza.storage.dao.AdvBannersDao
import ru.welreza.storage.dao.AutoFillDao
import ru.welreza.storage.dao.CalendarEventsDao
import ru.welreza.storage.dao.ChatDao
import ru.welreza.storage.dao.ClaimsDao
import ru.welreza.storage.dao.ConsolidatedDeliveriesDao
import ru.welreza.storage.dao.FiltersTrackedItemsDao
import ru.welreza.storage.dao.HomeSectionsDao
import ru.welreza.storage.dao.NotificationsDao
import ru.welreza.storage.dao.PaymentsCallbacksDao
import ru.welreza.storage.dao.PostOfficeFeedbackDao
import ru.welreza.storage.dao.PostOfficeMistakeDao
import ru.welreza.storage.dao.PostalCodeDao
import ru.welreza.storage.dao.RecentAutoFillDao
import ru.welreza.storage.dao.StoriesDao
import ru.welreza.storage.dao.SuggestsDao
import ru.welreza.storage.dao.SumkAdvBannersDao
import ru.welreza.storage.dao.SumkStoriesDao
import ru.welreza.storage.dao.TrackedGeofenceDao
import ru.welreza.storage.dao.TrackedItemDao
import ru.welreza.storage.dao.TrackedItemDetailsLocalTemporaryDao
import ru.welreza.storage.dao.TrackedItemsFiltersDao
import ru.welreza.storage.dao.UserDao
import ru.welreza.storage.dao.UserTrackedItemsDao

/**
 * Room generates the schema from these entities. Any change to an entity's fields or table needs a
 * higher version and a migration.
 */
@androidx.room.Database(
    entities = [
        EncryptedRecentAutoFill::class,
        EncryptedTrackedItemDetailsLocalTemporary::class,
        EncryptedTrackedItemsFilters::class,
        EncryptedSuggests::class,
        EncryptedPostalCode::class,
        EncryptedPostOfficeFeedback::class,
        EncryptedPostOfficeMistake::class,
        StoredTrackedItem::class,
        UserTrackedItemEntity::class,
        UserEntity::class,
        EncryptedAutoFill::class,
        StoredGeofence::class,
        EncryptedStory::class,
        EncryptedSumkStory::class,
        EncryptedSumkAdvBanner::class
    ],
    version = 1
)
/**
 * Registered at database level, so the converters apply to every listed entity and every DAO
 * query.
 */
@TypeConverters(Converters::class)
abstract class Database : RoomDatabase() {

    abstract fun getRecentAutoFillDao(): RecentAutoFillDao
    abstract fun getTrackedItemDetailsLocalTemporaryDao(): TrackedItemDetailsLocalTemporaryDao
    abstract fun getTrackedItemsFiltersDao(): TrackedItemsFiltersDao
    abstract fun getSuggestsDao(): SuggestsDao
    abstract fun getPostalCodeDao(): PostalCodeDao
    abstract fun getPostOfficeFeedbackDao(): PostOfficeFeedbackDao
    abstract fun getPostOfficeMistakeDao(): PostOfficeMistakeDao
    abstract fun getTrackedItemDao(): TrackedItemDao
    abstract fun getUserTrackedItemsDao(): UserTrackedItemsDao
    abstract fun getUserDao(): UserDao
    abstract fun getAutoFillDao(): AutoFillDao
    abstract fun getTrackedGeofenceDao(): TrackedGeofenceDao
    abstract fun getStoriesDao(): StoriesDao
    abstract fun getSumkStoriesDao(): SumkStoriesDao
    abstract fun getSumkAdvBannersDao(): SumkAdvBannersDao
    abstract fun getAdvBannersDao(): AdvBannersDao
    abstract fun getCalendarEventsDao(): CalendarEventsDao
    abstract fun getPaymentsCallbacksDao(): PaymentsCallbacksDao
    abstract fun getClaimsDao(): ClaimsDao
    abstract fun getNotificationsDao(): NotificationsDao
    abstract fun getFiltersTrackedItemsDao(): FiltersTrackedItemsDao
    abstract fun getChatDao(): ChatDao
    abstract fun getHomeSectionsDao(): HomeSectionsDao
    abstract fun getConsolidatedDeliveriesDao(): ConsolidatedDeliveriesDao
}
