/*
 * Declares the Room database: each listed entity class becomes a table under schema version 1,
 * Converters supplies the column type conversions, and Room's generated subclass implements every
 * abstract DAO property. Storage classes such as AutoFillDataStorageRoomImpl take this object and
 * reach tables only through those DAO properties, so a new table needs both an entity entry here
 * and a DAO property below. A schema change to any listed entity must be matched by a change to
 * the version number, because Room checks the stored schema against this declaration when the
 * database is opened.
 */
package ru.welreza.storage.room

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.welreza.entities.adv.AdvBanner
import ru.welreza.entities.adv.AdvBannerLocal
import ru.welreza.entities.adv.SumkAdvBanner
import ru.welreza.entities.adv.SumkAdvBannerLocal
import ru.welreza.entities.claims.Claim
import ru.welreza.entities.claims.ClaimDetailStorage
import ru.welreza.entities.events.calendar.CalendarEvent
import ru.welreza.entities.home.HomeSections
import ru.welreza.entities.notificationcenter.NotificationStorage
import ru.welreza.entities.stories.Story
import ru.welreza.entities.stories.SumkStory
import ru.welreza.entities.ti.TrackedItemDetailStorage
import ru.welreza.entities.ti.TrackedItemPreviewStorage
import ru.welreza.entities.ti.deliveries.ConsolidatedDeliveryItem
import ru.welreza.entities.ti.deliveries.ConsolidatedDeliveryOrderedItem
import ru.welreza.entities.user.UserStorage
import ru.welreza.storage.entity.chat.ChatAttachmentStorage
import ru.welreza.storage.entity.chat.ChatHistoryMessageStorage
import ru.welreza.storage.entity.courier.RecentCourierStorage
import ru.welreza.storage.entity.geofence.TrackedGeofenceStorage
import ru.welreza.storage.entity.payment.PaymentCallbacksStorage
import ru.welreza.storage.entity.pc.PostalCodeStorage
import ru.welreza.storage.entity.po.feedback.PostOfficeFeedbackStorage
import ru.welreza.storage.entity.po.mistake.PostOfficeMistakeStorage
import ru.welreza.storage.entity.stories.StoryLocalStorage
import ru.welreza.storage.entity.stories.SumkStoryLocalStorage
import ru.welreza.storage.entity.suggests.SuggestStorage
import ru.welreza.storage.entity.ti.FiltersTrackedItemsStorage
import ru.welreza.storage.entity.ti.TrackedItemDetailLocalTemporaryStorage
import ru.welreza.storage.entity.ti.TrackedItemsFiltersStorage
import ru.welreza.storage.entity.ud.AutoFillStorage
import ru.welreza.storage.entity.ud.RecentAutoFillStorage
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
 * Every class in this array must be a Room entity. Adding, removing or altering one changes the
 * schema hash Room records, so an existing installed database then fails to open at version 1
 * unless the version is raised and a migration is given, or the builder allows destructive
 * migration.
 */
@androidx.room.Database(
    entities = [
        TrackedItemPreviewStorage::class,
        TrackedItemDetailStorage::class,
        FiltersTrackedItemsStorage::class,
        RecentCourierStorage::class,
        PostOfficeFeedbackStorage::class,
        PostOfficeMistakeStorage::class,
        UserStorage::class,
        TrackedGeofenceStorage::class,
        AutoFillStorage::class,
        RecentAutoFillStorage::class,
        PostalCodeStorage::class,
        ChatHistoryMessageStorage::class,
        ChatAttachmentStorage::class,
        TrackedItemsFiltersStorage::class,
        TrackedItemDetailLocalTemporaryStorage::class,
        AdvBanner::class,
        AdvBannerLocal::class,
        SumkAdvBanner::class,
        SumkAdvBannerLocal::class,
        Story::class,
        StoryLocalStorage::class,
        SumkStory::class,
        SumkStoryLocalStorage::class,
        Claim::class,
        ClaimDetailStorage::class,
        PaymentCallbacksStorage::class,
        SuggestStorage::class,
        ConsolidatedDeliveryItem::class,
        ConsolidatedDeliveryOrderedItem::class,
        HomeSections::class,
        NotificationStorage::class,
        CalendarEvent::class
    ],
    version = 1
)
/**
 * Registering the converters at database level makes them available to every entity and DAO in
 * this database. This is how Date, BigDecimal and Set<String> fields in the listed entities are
 * mapped to Long, Double and String columns.
 */
@TypeConverters(Converters::class)
abstract class Database : RoomDatabase() {

    /**
     * Room generates a getter for each abstract property and returns a DAO bound to this database
     * instance. Callers such as AutoFillDataStorageRoomImpl read these properties on each
     * operation instead of keeping their own DAO references.
     */
    abstract val recentAutoFillDao: RecentAutoFillDao
    abstract val trackedItemDetailsLocalTemporaryDao: TrackedItemDetailsLocalTemporaryDao
    abstract val trackedItemsFiltersDao: TrackedItemsFiltersDao
    abstract val suggestsDao: SuggestsDao
    abstract val postalCodeDao: PostalCodeDao
    abstract val postOfficeFeedbackDao: PostOfficeFeedbackDao
    abstract val postOfficeMistakeDao: PostOfficeMistakeDao
    abstract val trackedItemDao: TrackedItemDao
    abstract val userTrackedItemsDao: UserTrackedItemsDao
    abstract val userDao: UserDao
    abstract val autoFillDao: AutoFillDao
    abstract val trackedGeofenceDao: TrackedGeofenceDao
    abstract val storiesDao: StoriesDao
    abstract val sumkStoriesDao: SumkStoriesDao
    abstract val sumkAdvBannersDao: SumkAdvBannersDao
    abstract val advBannersDao: AdvBannersDao
    abstract val calendarEventsDao: CalendarEventsDao
    abstract val paymentsCallbacksDao: PaymentsCallbacksDao
    abstract val claimsDao: ClaimsDao
    abstract val notificationsDao: NotificationsDao
    abstract val filtersTrackedItemsDao: FiltersTrackedItemsDao
    abstract val chatDao: ChatDao
    abstract val homeSectionsDao: HomeSectionsDao
    abstract val consolidatedDeliveriesDao: ConsolidatedDeliveriesDao
}
