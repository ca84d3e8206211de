/*
 * Implements the abstract Database for Room. It gives out one lazily built instance of each DAO
 * implementation, and it hands Room everything needed to open the SQLite file. Room drives the
 * delegate from createOpenDelegate through a set sequence: it creates all tables on a new file,
 * drops FTS sync triggers before migrating, turns on foreign keys and starts invalidation tracking
 * on open, and compares the live schema with the expected one. The same table names are listed in
 * createAllTables, dropAllTables, onValidateSchema, clearAllTables and createInvalidationTracker,
 * so adding or renaming a table means editing every one of those lists. The last three overrides
 * tell Room which auto-migrations, migration specs and converter classes the database relies on.
 */
package ru.welreza.storage.room;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.welreza.storage.dao.AdvBannersDao;
import ru.welreza.storage.dao.AdvBannersDao_Impl;
import ru.welreza.storage.dao.AutoFillDao;
import ru.welreza.storage.dao.AutoFillDao_Impl;
import ru.welreza.storage.dao.CalendarEventsDao;
import ru.welreza.storage.dao.CalendarEventsDao_Impl;
import ru.welreza.storage.dao.ChatDao;
import ru.welreza.storage.dao.ChatDao_Impl;
import ru.welreza.storage.dao.ClaimsDao;
import ru.welreza.storage.dao.ClaimsDao_Impl;
import ru.welreza.storage.dao.ConsolidatedDeliveriesDao;
import ru.welreza.storage.dao.ConsolidatedDeliveriesDao_Impl;
import ru.welreza.storage.dao.CourierDao;
import ru.welreza.storage.dao.CourierDao_Impl;
import ru.welreza.storage.dao.FiltersTrackedItemsDao;
import ru.welreza.storage.dao.FiltersTrackedItemsDao_Impl;
import ru.welreza.storage.dao.HomeSectionsDao;
import ru.welreza.storage.dao.HomeSectionsDao_Impl;
import ru.welreza.storage.dao.NotificationsDao;
import ru.welreza.storage.dao.NotificationsDao_Impl;
import ru.welreza.storage.dao.PaymentsCallbacksDao;
import ru.welreza.storage.dao.PaymentsCallbacksDao_Impl;
import ru.welreza.storage.dao.PostOfficeFeedbackDao;
import ru.welreza.storage.dao.PostOfficeFeedbackDao_Impl;
import ru.welreza.storage.dao.PostOfficeMistakeDao;
import ru.welreza.storage.dao.PostOfficeMistakeDao_Impl;
import ru.welreza.storage.dao.PostalCodeDao;
import ru.welreza.storage.dao.PostalCodeDao_Impl;
import ru.welreza.storage.dao.RecentAutoFillDao;
import ru.welreza.storage.dao.RecentAutoFillDao_Impl;
import ru.welreza.storage.dao.StoriesDao;
import ru.welreza.storage.dao.StoriesDao_Impl;
import ru.welreza.storage.dao.SuggestsDao;
import ru.welreza.storage.dao.SuggestsDao_Impl;
import ru.welreza.storage.dao.SumkAdvBannersDao;
import ru.welreza.storage.dao.SumkAdvBannersDao_Impl;
import ru.welreza.storage.dao.SumkStoriesDao;
import ru.welreza.storage.dao.SumkStoriesDao_Impl;
import ru.welreza.storage.dao.TrackedGeofenceDao;
import ru.welreza.storage.dao.TrackedGeofenceDao_Impl;
import ru.welreza.storage.dao.TrackedItemDao;
import ru.welreza.storage.dao.TrackedItemDao_Impl;
import ru.welreza.storage.dao.TrackedItemDetailsLocalTemporaryDao;
import ru.welreza.storage.dao.TrackedItemDetailsLocalTemporaryDao_Impl;
import ru.welreza.storage.dao.TrackedItemsFiltersDao;
import ru.welreza.storage.dao.TrackedItemsFiltersDao_Impl;
import ru.welreza.storage.dao.UserDao;
import ru.welreza.storage.dao.UserDao_Impl;
import ru.welreza.storage.dao.UserTrackedItemsDao;
import ru.welreza.storage.dao.UserTrackedItemsDao_Impl;

/**
 * The unchecked warning covers the raw List, Set and Map types returned by getAutoMigrations,
 * getRequiredAutoMigrationSpecs and getRequiredTypeConverters, and the raw shadow-table map in
 * createInvalidationTracker.
 */
@SuppressWarnings({"unchecked", "deprecation", "KotlinInternal", "KotlinInternalInJava"})
public final class Database_Impl extends Database {
  // Each DAO field starts null and is set at most once, by its getter, while holding the lock on
  // this object. volatile makes the unlocked read at the start of each getter see either null or a
  // fully constructed instance. Without it, another thread could take the fast path and return an
  // object whose constructor writes it cannot yet see.
  private volatile PaymentsCallbacksDao _paymentsCallbacksDao;

  private volatile SuggestsDao _suggestsDao;

  private volatile HomeSectionsDao _homeSectionsDao;

  private volatile NotificationsDao _notificationsDao;

  private volatile CalendarEventsDao _calendarEventsDao;

  private volatile TrackedItemDao _trackedItemDao;

  private volatile FiltersTrackedItemsDao _filtersTrackedItemsDao;

  private volatile PostOfficeFeedbackDao _postOfficeFeedbackDao;

  private volatile PostOfficeMistakeDao _postOfficeMistakeDao;

  private volatile UserTrackedItemsDao _userTrackedItemsDao;

  private volatile UserDao _userDao;

  private volatile TrackedGeofenceDao _trackedGeofenceDao;

  private volatile AutoFillDao _autoFillDao;

  private volatile RecentAutoFillDao _recentAutoFillDao;

  private volatile PostalCodeDao _postalCodeDao;

  private volatile ChatDao _chatDao;

  private volatile TrackedItemsFiltersDao _trackedItemsFiltersDao;

  private volatile TrackedItemDetailsLocalTemporaryDao _trackedItemDetailsLocalTemporaryDao;

  private volatile AdvBannersDao _advBannersDao;

  private volatile SumkAdvBannersDao _sumkAdvBannersDao;

  private volatile StoriesDao _storiesDao;

  private volatile SumkStoriesDao _sumkStoriesDao;

  private volatile ConsolidatedDeliveriesDao _consolidatedDeliveriesDao;

  private volatile ClaimsDao _claimsDao;

  // Returns the cached PostOfficeFeedbackDao_Impl and creates it on first use with double-checked
  // locking. Every later call returns the same object for as long as this database instance lives,
  // so callers may hold on to it or fetch it again freely.
  @Override
  public PostOfficeFeedbackDao getPostOfficeFeedbackDao() {
    // Fast path: once the field is set, callers return here without taking any lock, which keeps
    // repeated DAO lookups cheap.
    if (_postOfficeFeedbackDao != null) {
      return _postOfficeFeedbackDao;
    } else {
      // Locks on the database object itself, the same monitor used by every other DAO getter in
      // this class. First-time construction of different DAOs through these getters is therefore
      // serialised, and concurrent first calls queue here.
      synchronized(this) {
        // Second check inside the lock. A thread that waited while another thread built the DAO
        // finds the field already set and reuses that object, so two callers never end up with
        // different instances.
        if(_postOfficeFeedbackDao == null) {
          // The implementation receives this database through its constructor. The assignment is
          // the volatile write that the unlocked fast path depends on.
          _postOfficeFeedbackDao = new PostOfficeFeedbackDao_Impl(this);
        }
        // Returning the field from inside the lock covers both the thread that just created the
        // DAO and a thread that found it already created after waiting.
        return _postOfficeFeedbackDao;
      }
    }
  }

  // Same double-checked pattern as getPostOfficeFeedbackDao, backed by _postOfficeMistakeDao. The
  // first caller builds PostOfficeMistakeDao_Impl with this database, and every later caller gets
  // that same instance.
  @Override
  public PostOfficeMistakeDao getPostOfficeMistakeDao() {
    if (_postOfficeMistakeDao != null) {
      return _postOfficeMistakeDao;
    } else {
      synchronized(this) {
        if(_postOfficeMistakeDao == null) {
          _postOfficeMistakeDao = new PostOfficeMistakeDao_Impl(this);
        }
        return _postOfficeMistakeDao;
      }
    }
  }

  // Lazily builds PostalCodeDao_Impl once under the database lock and caches it in the volatile
  // _postalCodeDao. Calls after the first skip the lock entirely.
  @Override
  public PostalCodeDao getPostalCodeDao() {
    if (_postalCodeDao != null) {
      return _postalCodeDao;
    } else {
      synchronized(this) {
        if(_postalCodeDao == null) {
          _postalCodeDao = new PostalCodeDao_Impl(this);
        }
        return _postalCodeDao;
      }
    }
  }

  // Cached accessor for RecentAutoFillDao. A null field sends the caller into the synchronized
  // block, where the field is checked again before construction so concurrent first calls share a
  // single instance.
  @Override
  public RecentAutoFillDao getRecentAutoFillDao() {
    if (_recentAutoFillDao != null) {
      return _recentAutoFillDao;
    } else {
      synchronized(this) {
        if(_recentAutoFillDao == null) {
          _recentAutoFillDao = new RecentAutoFillDao_Impl(this);
        }
        return _recentAutoFillDao;
      }
    }
  }

  // Returns the single StoriesDao_Impl for this database. It is created on the first call while
  // holding the monitor of this object and read without locking afterwards.
  @Override
  public StoriesDao getStoriesDao() {
    if (_storiesDao != null) {
      return _storiesDao;
    } else {
      synchronized(this) {
        if(_storiesDao == null) {
          _storiesDao = new StoriesDao_Impl(this);
        }
        return _storiesDao;
      }
    }
  }

  // Double-checked lazy getter for SuggestsDao. Construction happens at most once per database
  // instance, and the volatile field publishes the finished object to other threads.
  @Override
  public SuggestsDao getSuggestsDao() {
    if (_suggestsDao != null) {
      return _suggestsDao;
    } else {
      synchronized(this) {
        if(_suggestsDao == null) {
          _suggestsDao = new SuggestsDao_Impl(this);
        }
        return _suggestsDao;
      }
    }
  }

  // Gives out the shared SumkAdvBannersDao_Impl. The pattern matches the other getters: an
  // unlocked null check, then a locked re-check before the object is built with this database.
  @Override
  public SumkAdvBannersDao getSumkAdvBannersDao() {
    if (_sumkAdvBannersDao != null) {
      return _sumkAdvBannersDao;
    } else {
      synchronized(this) {
        if(_sumkAdvBannersDao == null) {
          _sumkAdvBannersDao = new SumkAdvBannersDao_Impl(this);
        }
        return _sumkAdvBannersDao;
      }
    }
  }

  // Lazily creates SumkStoriesDao_Impl on the first request and then returns the cached object.
  // The re-check inside the lock keeps a racing second thread from replacing it.
  @Override
  public SumkStoriesDao getSumkStoriesDao() {
    if (_sumkStoriesDao != null) {
      return _sumkStoriesDao;
    } else {
      synchronized(this) {
        if(_sumkStoriesDao == null) {
          _sumkStoriesDao = new SumkStoriesDao_Impl(this);
        }
        return _sumkStoriesDao;
      }
    }
  }

  // Cached TrackedGeofenceDao. The first caller pays for construction under the lock, and later
  // callers read the volatile field directly.
  @Override
  public TrackedGeofenceDao getTrackedGeofenceDao() {
    if (_trackedGeofenceDao != null) {
      return _trackedGeofenceDao;
    } else {
      synchronized(this) {
        if(_trackedGeofenceDao == null) {
          _trackedGeofenceDao = new TrackedGeofenceDao_Impl(this);
        }
        return _trackedGeofenceDao;
      }
    }
  }

  // Returns the one TrackedItemDao_Impl bound to this database. Like every getter here it
  // synchronises on this, so its first construction cannot overlap with that of any other DAO
  // built through these getters.
  @Override
  public TrackedItemDao getTrackedItemDao() {
    if (_trackedItemDao != null) {
      return _trackedItemDao;
    } else {
      synchronized(this) {
        if(_trackedItemDao == null) {
          _trackedItemDao = new TrackedItemDao_Impl(this);
        }
        return _trackedItemDao;
      }
    }
  }

  // Lazy, single-instance access to TrackedItemDetailsLocalTemporaryDao, using the same unlocked
  // check, lock, re-check and assign sequence as the other getters.
  @Override
  public TrackedItemDetailsLocalTemporaryDao getTrackedItemDetailsLocalTemporaryDao() {
    if (_trackedItemDetailsLocalTemporaryDao != null) {
      return _trackedItemDetailsLocalTemporaryDao;
    } else {
      synchronized(this) {
        if(_trackedItemDetailsLocalTemporaryDao == null) {
          _trackedItemDetailsLocalTemporaryDao = new TrackedItemDetailsLocalTemporaryDao_Impl(this);
        }
        return _trackedItemDetailsLocalTemporaryDao;
      }
    }
  }

  // Builds TrackedItemsFiltersDao_Impl once and caches it in _trackedItemsFiltersDao. A thread
  // that sees a non-null field never takes the lock.
  @Override
  public TrackedItemsFiltersDao getTrackedItemsFiltersDao() {
    if (_trackedItemsFiltersDao != null) {
      return _trackedItemsFiltersDao;
    } else {
      synchronized(this) {
        if(_trackedItemsFiltersDao == null) {
          _trackedItemsFiltersDao = new TrackedItemsFiltersDao_Impl(this);
        }
        return _trackedItemsFiltersDao;
      }
    }
  }

  // Cached UserDao. The volatile field plus the second null check under the lock guarantee exactly
  // one UserDao_Impl per database instance, even when several threads ask at once.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Returns the shared UserTrackedItemsDao_Impl, building it with this database on the first call.
  // The double-checked pattern is identical to the other DAO getters.
  @Override
  public UserTrackedItemsDao getUserTrackedItemsDao() {
    if (_userTrackedItemsDao != null) {
      return _userTrackedItemsDao;
    } else {
      synchronized(this) {
        if(_userTrackedItemsDao == null) {
          _userTrackedItemsDao = new UserTrackedItemsDao_Impl(this);
        }
        return _userTrackedItemsDao;
      }
    }
  }

  // Builds the delegate that Room drives while opening the file. Room compares the schema version
  // passed here with the version stored in the file to decide whether to create the schema or
  // migrate it. It then checks the hash stored in room_master_table against the hashes given here.
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Arguments are the schema version, the identity hash and the legacy identity hash. The
    // identity hash must equal the value that createAllTables writes into room_master_table. Room
    // accepts a stored hash that matches either hash argument and refuses to open a file whose
    // hash matches neither.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(62, "00ba0433231518046ccb19fe5c0ca17e", "770dfb94103ae5db12b92ac4d5b44f9e") {
      // Holds the DDL for every table and the two indices, then room_master_table. IF NOT EXISTS
      // leaves an existing table untouched even when its shape differs, and such a difference is
      // caught later in onValidateSchema. SQLite checks foreign key targets when rows are written, not at CREATE,
      // so tracked_item can be created before the users table it references.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection db) {
        // Keyed by (barcode, userId), so the same barcode can be tracked once per user but never
        // twice for one user. Deleting a users row cascades here. Boolean-like flags are INTEGER
        // NOT NULL, while optional values (rating, storageTime, showAutoAddMarker and others) are
        // nullable INTEGER, so null on those means "absent" rather than false. Columns declared
        // TEXT here are compared by name and type in onValidateSchema, so changing a TEXT column to INTEGER needs
        // a matching change there.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `tracked_item` (`barcode` TEXT NOT NULL, `itemName` TEXT, `itemType` TEXT, `createDate` TEXT, `firstHistoryItem` TEXT, `lastHistoryItem` TEXT, `isRated` INTEGER NOT NULL, `rating` INTEGER, `isHasEuv` INTEGER NOT NULL, `forPayment` REAL, `customsPaymentStatus` TEXT, `isLetter` INTEGER NOT NULL, `isAutoAdded` INTEGER NOT NULL, `shortCommonParcelDescription` TEXT, `endStorageDate` TEXT, `groupStatus` TEXT, `isViewed` INTEGER NOT NULL, `lastOperationViewed` INTEGER NOT NULL, `lastOperationViewedDate` TEXT, `showAutoAddMarker` INTEGER, `storageTime` INTEGER, `isShowDescriptionForEmptyHistory` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `created` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `nameUpdated` INTEGER NOT NULL, `ratingUpdated` INTEGER NOT NULL, `customsPaymentMade` INTEGER NOT NULL, `synced` INTEGER NOT NULL, `complaints` TEXT, `deliveries` TEXT, `delivery` TEXT, `invoices` TEXT, `complaintsToUpdate` TEXT, `untrackable` INTEGER NOT NULL, `forcedArchive` INTEGER NOT NULL, `forcedArchiveDate` TEXT, `statusGroup` TEXT, `sortOrderWeight` TEXT, `actualStatusGroup` TEXT, `blankF7` INTEGER NOT NULL, `formless` INTEGER NOT NULL, `showInstruction` INTEGER NOT NULL, `formlessInfo` TEXT, `isPaymentUponReceipt` INTEGER NOT NULL, `ezpInfo` TEXT, `e22State` TEXT, `commonRate` TEXT, `commonRatingLight` TEXT, `canCancelDelivery` INTEGER NOT NULL, `humanRole` TEXT, `storageStatus` TEXT, `storageTimeStatus` TEXT, `interlinearStatus` TEXT, `canceledDelivery` TEXT, `title` TEXT, `complexCode` TEXT, `currentDelivery` TEXT, `payOnlineInfo` TEXT, `complexType` TEXT, `complexShouldPickUpGroup` INTEGER, `groupInfo` TEXT, `deliveryProcessing` INTEGER, `currentPartnerDeliveryPreview` TEXT, `currentPartnerPickupPreview` TEXT, `shelfLifeOrderStatus` TEXT, `omsOrderId` TEXT, `declarationClarification` INTEGER, PRIMARY KEY(`barcode`, `userId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index name follows the table_columns pattern, and j compares it by name. Renaming it
        // here without renaming it in onValidateSchema fails validation.
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_tracked_item_barcode_userId` ON `tracked_item` (`barcode`, `userId`)");
        // Shares the (barcode, userId) key with tracked_item and references that pair there with
        // ON DELETE NO ACTION. While foreign keys are on, a tracked_item row that still has a
        // detail row cannot be deleted, including a delete reached through the cascade from users.
        // The detail row has to go first. showWeightInfo is the only column in the schema with a
        // DEFAULT. The "0" default in onValidateSchema must match it exactly, or validation reports a mismatch.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `tracked_item_detail` (`barcode` TEXT NOT NULL, `userId` INTEGER NOT NULL, `historyItems` TEXT, `groupHistory` TEXT, `deadlineDelivery` TEXT, `payOnlineDetails` TEXT, `paymentUponReceiptCost` REAL, `payedInvoices` TEXT, `deliveredTimeInfo` TEXT, `notificationBarcode` TEXT, `commonParcelDescription` TEXT, `sourceBarcode` TEXT, `blankF22` INTEGER NOT NULL, `storageStatusEx` TEXT, `emsBooking` TEXT, `emsPickup` TEXT, `ezpPaymentInfo` TEXT, `promoAvailable` INTEGER NOT NULL, `promoValue` REAL, `currentPartnerDeliveryDetail` TEXT, `currentPartnerPickupDetail` TEXT, `deliveryEmsCourier` INTEGER NOT NULL, `showOfficeBookingButton` INTEGER NOT NULL, `epoaAvailable` INTEGER, `orderDeepLink` TEXT, `canShelfLifeBeExtended` INTEGER NOT NULL, `shelfLifeExtendButtonStatus` TEXT, `completeness` INTEGER NOT NULL, `completenessShortMsg` TEXT, `completenessLongMsg` TEXT, `emsCourierOmsOrders` TEXT, `deliveryStatus` TEXT, `mailTypeName` TEXT, `insuranceValue` REAL, `weight` INTEGER, `dimensions` TEXT, `sender` TEXT, `recipient` TEXT, `destinationAddress` TEXT, `autoAddInfo` TEXT, `withDiscount` INTEGER NOT NULL, `showWeightInfo` INTEGER NOT NULL DEFAULT 0, `typeOfDelivery` TEXT, `hasUzeuv` INTEGER NOT NULL, PRIMARY KEY(`barcode`, `userId`), FOREIGN KEY(`barcode`, `userId`) REFERENCES `tracked_item`(`barcode`, `userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Same pattern as the tracked_item index. The name, column order and ascending order are
        // all compared in onValidateSchema.
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_tracked_item_detail_barcode_userId` ON `tracked_item_detail` (`barcode`, `userId`)");
        // The composite key (filters, barcode) lets each filter and barcode pair appear only once,
        // and a second insert of the same pair violates the key. The table has no userId column
        // and no foreign key, so the cascade from users never removes these rows.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `filters_tracked_items` (`filters` TEXT NOT NULL, `barcode` TEXT NOT NULL, PRIMARY KEY(`filters`, `barcode`))");
        // AUTOINCREMENT makes SQLite record the highest id issued in sqlite_sequence and never
        // hand it out again, even after the newest row is deleted. id is declared last, but column
        // position is not part of what onValidateSchema compares, because it looks columns up by
        // name.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `recent_courier_data` (`address` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `comment` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // userId references users with ON DELETE CASCADE, so removing a user also removes that
        // user's feedback rows. visitPurposes, photos and ratingType are required TEXT, while the
        // four ratings and waitingTime are nullable, so a rating that was not given is stored as
        // NULL rather than 0.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `post_office_feedback` (`postalCode` TEXT NOT NULL, `userId` INTEGER NOT NULL, `visitPurposes` TEXT NOT NULL, `convenienceRating` INTEGER, `tidinessRating` INTEGER, `friendlinessRating` INTEGER, `competenceRating` INTEGER, `waitingTime` INTEGER, `comment` TEXT, `photos` TEXT NOT NULL, `deliveryTime` INTEGER, `rpoId` TEXT, `ratingType` TEXT NOT NULL, `humanRole` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Has no user column and no foreign key. mistakes is required, but photos is nullable
        // here, unlike the NOT NULL photos column in post_office_feedback.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `post_office_mistake` (`postalCode` TEXT NOT NULL, `address` TEXT NOT NULL, `isPochtomat` INTEGER NOT NULL, `comment` TEXT, `mistakes` TEXT NOT NULL, `photos` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Parent of the foreign keys declared in tracked_item, post_office_feedback and
        // tracked_item_filters, all of which use ON DELETE CASCADE. Both token columns are NOT
        // NULL, so a user row cannot be stored without them. An insert that omits id or passes
        // NULL for it gets the next AUTOINCREMENT value.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `users` (`deviceToken` TEXT NOT NULL, `pochtaIdToken` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Keyed by barcode alone, with no userId, so one row covers a barcode for every user, and
        // a second row for the same barcode conflicts with the first. lastShowingTimestamp and
        // showAgainType are nullable, so NULL stays distinct from 0.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `tracked_geofence` (`barcode` TEXT NOT NULL, `itemName` TEXT, `postOffice` TEXT, `lastShowingTimestamp` INTEGER, `showAgainType` INTEGER, PRIMARY KEY(`barcode`))");
        // Holds only a nullable fields TEXT column next to the AUTOINCREMENT id. Apart from the
        // id, the schema places no constraint on what a row contains.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `auto_fill_entities` (`fields` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Every data column is nullable TEXT, so any subset of fields can be saved. issueDate is
        // TEXT, so SQLite compares and sorts it as a string, not as a date.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `recent_auto_fill` (`fullName` TEXT, `address` TEXT, `postalCode` TEXT, `docType` TEXT, `series` TEXT, `number` TEXT, `issueDate` TEXT, `issuer` TEXT, `regAddress` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Keyed by (code, creationTime), so the same code can be stored several times as long as
        // each copy has a different creationTime. For example, ('123456', 5) and ('123456', 6) can
        // coexist, but a second ('123456', 5) conflicts. address is required and name is optional.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `postal_code` (`name` TEXT, `address` TEXT NOT NULL, `code` TEXT NOT NULL, `creationTime` INTEGER NOT NULL, PRIMARY KEY(`code`, `creationTime`))");
        // Keyed by (id, dialogId), so a message id only has to be unique within its dialog. SQLite
        // skips the foreign key check when attachmentId is NULL, so a message without an
        // attachment needs no chat_attachment row. A message with an attachment needs its url to
        // exist first, and that attachment then cannot be deleted.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `chat_history_message` (`id` TEXT NOT NULL, `dialogId` TEXT NOT NULL, `attachmentId` TEXT, `text` TEXT, `isReply` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `score` INTEGER NOT NULL, `finishReason` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, `sourceId` TEXT, `operatorName` TEXT, PRIMARY KEY(`id`, `dialogId`), FOREIGN KEY(`attachmentId`) REFERENCES `chat_attachment`(`url`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // url is both this table's key and the target of chat_history_message.attachmentId. While
        // foreign keys are on, ON UPDATE NO ACTION rejects changing a url that a message still
        // refers to.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `chat_attachment` (`url` TEXT NOT NULL, `attachmentType` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        // Unlike filters_tracked_items, these rows belong to a user and are removed with it
        // through ON DELETE CASCADE. Only the AUTOINCREMENT id is a key, so the same (filterId,
        // userId) pair can be stored more than once.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `tracked_item_filters` (`filterId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // id is declared first and is the only key. barcode and userId are plain NOT NULL columns
        // with no foreign key and no index, so several rows may share a barcode and user. Deleting
        // the matching tracked_item or users row leaves these rows in place.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `tracked_item_detail_local_temporary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode` TEXT NOT NULL, `userId` INTEGER NOT NULL, `deliveryStatus` TEXT, `partnerDeliveryStatus` TEXT, `roverDeliveryArrivedTimestamp` INTEGER)");
        // bannerId is the single INTEGER key. imageId and priority are NOT NULL, so every insert
        // must supply them, while url may be NULL.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `adv_banner` (`bannerId` INTEGER NOT NULL, `imageId` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `url` TEXT, PRIMARY KEY(`bannerId`))");
        // Uses the same bannerId key as adv_banner, but no foreign key links the two tables. A
        // wasViewed row can outlive its banner in adv_banner, and writes to adv_banner never
        // change rows here.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `adv_banner_local` (`bannerId` INTEGER NOT NULL, `wasViewed` INTEGER NOT NULL, PRIMARY KEY(`bannerId`))");
        // Has a three-column key (campaignId, bannerId, launchId), with bannerId as TEXT, unlike
        // the INTEGER bannerId of adv_banner. startDate and endDate are required INTEGER, so every
        // row carries both bounds.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `sumk_adv_banners` (`campaignId` TEXT NOT NULL, `bannerId` TEXT NOT NULL, `launchId` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `url` TEXT, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, PRIMARY KEY(`campaignId`, `bannerId`, `launchId`))");
        // Uses the same three-part key as sumk_adv_banners with no foreign key. The view flag for
        // a combination therefore stays when the banner row is removed.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `sumk_adv_banner_local` (`campaignId` TEXT NOT NULL, `bannerId` TEXT NOT NULL, `launchId` TEXT NOT NULL, `wasViewed` INTEGER NOT NULL, PRIMARY KEY(`campaignId`, `bannerId`, `launchId`))");
        // Keyed by id, with imageUrl and pages both NOT NULL, so a story row cannot be stored
        // without them.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `pages` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // storyId matches stories.id by value only, since there is no foreign key. liked is
        // nullable while viewed is not, so liked has three distinct stored states: NULL, 0 and
        // non-zero.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `stories_local` (`storyId` INTEGER NOT NULL, `viewed` INTEGER NOT NULL, `liked` INTEGER, PRIMARY KEY(`storyId`))");
        // Has the same key shape as sumk_adv_banners, plus a required pages column in addition to
        // the date bounds.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `sumk_stories` (`campaignId` TEXT NOT NULL, `bannerId` TEXT NOT NULL, `launchId` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `pages` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, PRIMARY KEY(`campaignId`, `bannerId`, `launchId`))");
        // The key columns come after viewed and liked here, unlike in sumk_adv_banner_local.
        // onValidateSchema compares the order inside PRIMARY KEY(...) but not the position of
        // columns in the table.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `sumk_stories_local` (`viewed` INTEGER NOT NULL, `liked` INTEGER, `campaignId` TEXT NOT NULL, `bannerId` TEXT NOT NULL, `launchId` TEXT NOT NULL, PRIMARY KEY(`campaignId`, `bannerId`, `launchId`))");
        // Keyed by uuId. id is nullable TEXT, so a claim can be stored before it has an id.
        // answerDate may be NULL, but createDate may not.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `claims` (`uuId` TEXT NOT NULL, `id` TEXT, `createDate` INTEGER NOT NULL, `answerDate` INTEGER, `status` TEXT NOT NULL, `claimType` TEXT NOT NULL, `barcode` TEXT, PRIMARY KEY(`uuId`))");
        // Uses uuId as its key, like claims, but has no foreign key. A detail row can therefore be
        // written before the claim row with the same uuId exists, and it can remain after that
        // claim row is gone.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `claim_details` (`uuId` TEXT NOT NULL, `claimDescription` TEXT, `deadlineDate` INTEGER, `attachments` TEXT, PRIMARY KEY(`uuId`))");
        // paymentUrl is the key, so there is at most one row per payment URL. callbackUrl is
        // optional and time is required.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `payment_callbacks` (`paymentUrl` TEXT NOT NULL, `callbackUrl` TEXT, `time` INTEGER NOT NULL, PRIMARY KEY(`paymentUrl`))");
        // Keyed by (location, featureId). leftAppearancesCounter, periodicity, attemptCounter and
        // priority are all NOT NULL, so every insert must supply them; scheduleId is the only
        // optional column.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `suggests` (`location` TEXT NOT NULL, `featureId` TEXT NOT NULL, `leftAppearancesCounter` INTEGER NOT NULL, `scheduleId` TEXT, `periodicity` INTEGER NOT NULL, `attemptCounter` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`location`, `featureId`))");
        // Keyed by (ownerBarcode, barcode), so one barcode can appear under several owners. weight
        // and endStorageDate are NOT NULL here, while the same-named columns in
        // tracked_item_detail and tracked_item are nullable.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `consolidated_deliveries` (`ownerBarcode` TEXT NOT NULL, `barcode` TEXT NOT NULL, `title` TEXT, `weight` INTEGER NOT NULL, `endStorageDate` TEXT NOT NULL, PRIMARY KEY(`ownerBarcode`, `barcode`))");
        // Keyed by barcode alone, with a required omsOrderId. It has no ownerBarcode column, so
        // its key does not mirror the key of consolidated_deliveries.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `consolidated_deliveries_ordered` (`barcode` TEXT NOT NULL, `title` TEXT, `omsOrderId` TEXT NOT NULL, PRIMARY KEY(`barcode`))");
        // Keyed by an INTEGER id with two required TEXT columns. The schema itself does not limit
        // how many rows the table holds.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `home_sections` (`id` INTEGER NOT NULL, `staticSections` TEXT NOT NULL, `dynamicSections` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // id is the key. text and time are required, while type, deeplink and url may each be
        // NULL.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `type` TEXT, `time` INTEGER NOT NULL, `deeplink` TEXT, `url` TEXT, PRIMARY KEY(`id`))");
        // eventId is the key. The four detail columns are all nullable TEXT, so a row can fill any
        // combination of them.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `calendar_events` (`eventId` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, `viewed` INTEGER NOT NULL, `calendarEventType` TEXT, `bookingDetails` TEXT, `bonusDetails` TEXT, `trackingDetails` TEXT, `aboxDetails` TEXT, PRIMARY KEY(`eventId`))");
        // Room's bookkeeping table, created on the same connection right after the entity tables.
        // No other method in this class lists it, and clearAllTables leaves it untouched as well.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps exactly one row, because a repeated run
        // replaces that row instead of adding another. The hash written here is the same string
        // given to RoomOpenDelegate above, and the two must stay equal.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00ba0433231518046ccb19fe5c0ca17e')");
      }

      // Drops every entity table from createAllTables, but not room_master_table. Dropping a table also drops
      // its indices in SQLite, so the two CREATE INDEX statements need no separate DROP INDEX. IF
      // EXISTS lets this run on a file where some tables were never created.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection db) {
        // Room pairs this method with createAllTables when it rebuilds the schema instead of
        // migrating it. Between the two calls the file holds none of the entity tables.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `tracked_item`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `tracked_item_detail`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `filters_tracked_items`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `recent_courier_data`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `post_office_feedback`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `post_office_mistake`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `users`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `tracked_geofence`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `auto_fill_entities`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `recent_auto_fill`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `postal_code`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `chat_history_message`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `chat_attachment`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `tracked_item_filters`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `tracked_item_detail_local_temporary`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `adv_banner`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `adv_banner_local`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `sumk_adv_banners`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `sumk_adv_banner_local`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `stories`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `stories_local`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `sumk_stories`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `sumk_stories_local`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `claims`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `claim_details`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `payment_callbacks`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `suggests`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `consolidated_deliveries`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `consolidated_deliveries_ordered`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `home_sections`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `notifications`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `calendar_events`");
      }

      // Room calls this after createAllTables on a new file. Nothing beyond that DDL is needed
      // here.
      @Override
      public void onCreate(@NonNull final SQLiteConnection db) {
      }

      // Room calls this once the schema is in place, after any creation or migration has finished.
      @Override
      public void onOpen(@NonNull final SQLiteConnection db) {
        // Must come before any write on this connection. A write made before it would not be
        // checked against the foreign keys declared in createAllTables.
        SQLite.execSQL(db, "PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
      }

      // After migration, Room checks the result through onValidateSchema. No extra work is added
      // here.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection db) {
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection db) {
        // Runs before the first migration step and removes the triggers Room keeps for FTS tables,
        // so that migration statements run without them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the expected description of each table with _existing… and stops at the first
      // difference, returning false with a message. It returns true only after all 32 tables
      // match. The comparison covers column names, types, NOT NULL, primary key position and
      // default value, plus the foreign keys and indices. So any edit to the DDL in createAllTables needs the
      // same edit here.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection db) {
        // The map is keyed by column name, so the order of the put calls does not matter. 68 is
        // only the initial capacity and equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsTrackedItem = new HashMap<String, TableInfo.Column>(68);
        // The arguments are column name, declared type, NOT NULL, position in the primary key (0
        // when the column is not part of it), default value, and the library's marker for a column
        // described from the entity rather than read from the file. barcode is position 1 because
        // it comes first in PRIMARY KEY(barcode, userId).
        _columnsTrackedItem.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 1, null, 1));
        _columnsTrackedItem.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("firstHistoryItem", new TableInfo.Column("firstHistoryItem", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("lastHistoryItem", new TableInfo.Column("lastHistoryItem", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("isRated", new TableInfo.Column("isRated", "INTEGER", true, 0, null, 1));
        _columnsTrackedItem.put("rating", new TableInfo.Column("rating", "INTEGER", false, 0, null, 1));
        _columnsTrackedItem.put("isHasEuv", new TableInfo.Column("isHasEuv", "INTEGER", true, 0, null, 1));
        // forPayment is the only REAL column of tracked_item. A file that held it with another
        // type would fail this check.
        _columnsTrackedItem.put("forPayment", new TableInfo.Column("forPayment", "REAL", false, 0, null, 1));
        _columnsTrackedItem.put("customsPaymentStatus", new TableInfo.Column("customsPaymentStatus", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("isLetter", new TableInfo.Column("isLetter", "INTEGER", true, 0, null, 1));
        _columnsTrackedItem.put("isAutoAdded", new TableInfo.Column("isAutoAdded", "INTEGER", true, 0, null, 1));
        _columnsTrackedItem.put("shortCommonParcelDescription", new TableInfo.Column("shortCommonParcelDescription", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("endStorageDate", new TableInfo.Column("endStorageDate", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("groupStatus", new TableInfo.Column("groupStatus", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("isViewed", new TableInfo.Column("isViewed", "INTEGER", true, 0, null, 1));
        _columnsTrackedItem.put("lastOperationViewed", new TableInfo.Column("lastOperationViewed", "INTEGER", true, 0, null, 1));
        _columnsTrackedItem.put("lastOperationViewedDate", new TableInfo.Column("lastOperationViewedDate", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("showAutoAddMarker", new TableInfo.Column("showAutoAddMarker", "INTEGER", false, 0, null, 1));
        _columnsTrackedItem.put("storageTime", new TableInfo.Column("storageTime", "INTEGER", false, 0, null, 1));
        _columnsTrackedItem.put("isShowDescriptionForEmptyHistory", new TableInfo.Column("isShowDescriptionForEmptyHistory", "INTEGER", true, 0, null, 1));
        // userId is position 2 in the key. For example, a table created with PRIMARY KEY(userId,
        // barcode) reads back userId as 1 and barcode as 2, so the comparison fails and the
        // tracked_item message below is returned.
        _columnsTrackedItem.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, 1));
        _columnsTrackedItem.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
        _columnsTrackedItem.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        _columnsTrackedItem.put("nameUpdated", new TableInfo.Column("nameUpdated", "INTEGER", true, 0, null, 1));
        _columnsTrackedItem.put("ratingUpdated", new TableInfo.Column("ratingUpdated", "INTEGER", true, 0, null, 1));
        _columnsTrackedItem.put("customsPaymentMade", new TableInfo.Column("customsPaymentMade", "INTEGER", true, 0, null, 1));
        _columnsTrackedItem.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, 1));
        _columnsTrackedItem.put("complaints", new TableInfo.Column("complaints", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("deliveries", new TableInfo.Column("deliveries", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("delivery", new TableInfo.Column("delivery", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("invoices", new TableInfo.Column("invoices", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("complaintsToUpdate", new TableInfo.Column("complaintsToUpdate", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("untrackable", new TableInfo.Column("untrackable", "INTEGER", true, 0, null, 1));
        _columnsTrackedItem.put("forcedArchive", new TableInfo.Column("forcedArchive", "INTEGER", true, 0, null, 1));
        _columnsTrackedItem.put("forcedArchiveDate", new TableInfo.Column("forcedArchiveDate", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("statusGroup", new TableInfo.Column("statusGroup", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("sortOrderWeight", new TableInfo.Column("sortOrderWeight", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("actualStatusGroup", new TableInfo.Column("actualStatusGroup", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("blankF7", new TableInfo.Column("blankF7", "INTEGER", true, 0, null, 1));
        _columnsTrackedItem.put("formless", new TableInfo.Column("formless", "INTEGER", true, 0, null, 1));
        _columnsTrackedItem.put("showInstruction", new TableInfo.Column("showInstruction", "INTEGER", true, 0, null, 1));
        _columnsTrackedItem.put("formlessInfo", new TableInfo.Column("formlessInfo", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("isPaymentUponReceipt", new TableInfo.Column("isPaymentUponReceipt", "INTEGER", true, 0, null, 1));
        _columnsTrackedItem.put("ezpInfo", new TableInfo.Column("ezpInfo", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("e22State", new TableInfo.Column("e22State", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("commonRate", new TableInfo.Column("commonRate", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("commonRatingLight", new TableInfo.Column("commonRatingLight", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("canCancelDelivery", new TableInfo.Column("canCancelDelivery", "INTEGER", true, 0, null, 1));
        _columnsTrackedItem.put("humanRole", new TableInfo.Column("humanRole", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("storageStatus", new TableInfo.Column("storageStatus", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("storageTimeStatus", new TableInfo.Column("storageTimeStatus", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("interlinearStatus", new TableInfo.Column("interlinearStatus", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("canceledDelivery", new TableInfo.Column("canceledDelivery", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("complexCode", new TableInfo.Column("complexCode", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("currentDelivery", new TableInfo.Column("currentDelivery", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("payOnlineInfo", new TableInfo.Column("payOnlineInfo", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("complexType", new TableInfo.Column("complexType", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("complexShouldPickUpGroup", new TableInfo.Column("complexShouldPickUpGroup", "INTEGER", false, 0, null, 1));
        _columnsTrackedItem.put("groupInfo", new TableInfo.Column("groupInfo", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("deliveryProcessing", new TableInfo.Column("deliveryProcessing", "INTEGER", false, 0, null, 1));
        _columnsTrackedItem.put("currentPartnerDeliveryPreview", new TableInfo.Column("currentPartnerDeliveryPreview", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("currentPartnerPickupPreview", new TableInfo.Column("currentPartnerPickupPreview", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("shelfLifeOrderStatus", new TableInfo.Column("shelfLifeOrderStatus", "TEXT", false, 0, null, 1));
        _columnsTrackedItem.put("omsOrderId", new TableInfo.Column("omsOrderId", "TEXT", false, 0, null, 1));
        // declarationClarification is a nullable INTEGER, so its NOT NULL flag is false. A file
        // where it was declared NOT NULL would read back true and not match.
        _columnsTrackedItem.put("declarationClarification", new TableInfo.Column("declarationClarification", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackedItem = new HashSet<TableInfo.ForeignKey>(1);
        // The constructor order is referenced table, ON DELETE action, ON UPDATE action, child
        // columns, then parent columns. CASCADE here is therefore the delete rule and NO ACTION
        // the update rule, as in the DDL.
        _foreignKeysTrackedItem.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTrackedItem = new HashSet<TableInfo.Index>(1);
        // false means the index is not unique, matching a plain CREATE INDEX. An index declared
        // UNIQUE in the file would read back true and fail. The two ASC entries give the sort
        // order of barcode and userId, in that order.
        _indicesTrackedItem.add(new TableInfo.Index("index_tracked_item_barcode_userId", false, Arrays.asList("barcode", "userId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTrackedItem = new TableInfo("tracked_item", _columnsTrackedItem, _foreignKeysTrackedItem, _indicesTrackedItem);
        // TableInfo.read asks SQLite for the live columns, foreign keys and indices of this table.
        // A table that does not exist reads back with no columns, so it never equals the expected
        // description.
        final TableInfo _existingTrackedItem = TableInfo.read(db, "tracked_item");
        if (!_infoTrackedItem.equals(_existingTrackedItem)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions one after the other. A failed migration can thus be traced to the exact
          // column, key or index that differs.
          return new RoomOpenDelegate.ValidationResult(false, "tracked_item(ru.welreza.entities.ti.TrackedItemPreviewStorage).\n"
                  + " Expected:\n" + _infoTrackedItem + "\n"
                  + " Found:\n" + _existingTrackedItem);
        }
        // 44 is only the initial capacity and equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsTrackedItemDetail = new HashMap<String, TableInfo.Column>(44);
        _columnsTrackedItemDetail.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 1, null, 1));
        // userId is also position 2 here, so the key order mirrors tracked_item and lines up
        // column for column with the composite foreign key below.
        _columnsTrackedItemDetail.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, 1));
        _columnsTrackedItemDetail.put("historyItems", new TableInfo.Column("historyItems", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("groupHistory", new TableInfo.Column("groupHistory", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("deadlineDelivery", new TableInfo.Column("deadlineDelivery", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("payOnlineDetails", new TableInfo.Column("payOnlineDetails", "TEXT", false, 0, null, 1));
        // paymentUponReceiptCost, promoValue and insuranceValue are the REAL columns of this
        // table, and all three are nullable.
        _columnsTrackedItemDetail.put("paymentUponReceiptCost", new TableInfo.Column("paymentUponReceiptCost", "REAL", false, 0, null, 1));
        _columnsTrackedItemDetail.put("payedInvoices", new TableInfo.Column("payedInvoices", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("deliveredTimeInfo", new TableInfo.Column("deliveredTimeInfo", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("notificationBarcode", new TableInfo.Column("notificationBarcode", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("commonParcelDescription", new TableInfo.Column("commonParcelDescription", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("sourceBarcode", new TableInfo.Column("sourceBarcode", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("blankF22", new TableInfo.Column("blankF22", "INTEGER", true, 0, null, 1));
        _columnsTrackedItemDetail.put("storageStatusEx", new TableInfo.Column("storageStatusEx", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("emsBooking", new TableInfo.Column("emsBooking", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("emsPickup", new TableInfo.Column("emsPickup", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("ezpPaymentInfo", new TableInfo.Column("ezpPaymentInfo", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("promoAvailable", new TableInfo.Column("promoAvailable", "INTEGER", true, 0, null, 1));
        _columnsTrackedItemDetail.put("promoValue", new TableInfo.Column("promoValue", "REAL", false, 0, null, 1));
        _columnsTrackedItemDetail.put("currentPartnerDeliveryDetail", new TableInfo.Column("currentPartnerDeliveryDetail", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("currentPartnerPickupDetail", new TableInfo.Column("currentPartnerPickupDetail", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("deliveryEmsCourier", new TableInfo.Column("deliveryEmsCourier", "INTEGER", true, 0, null, 1));
        _columnsTrackedItemDetail.put("showOfficeBookingButton", new TableInfo.Column("showOfficeBookingButton", "INTEGER", true, 0, null, 1));
        _columnsTrackedItemDetail.put("epoaAvailable", new TableInfo.Column("epoaAvailable", "INTEGER", false, 0, null, 1));
        _columnsTrackedItemDetail.put("orderDeepLink", new TableInfo.Column("orderDeepLink", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("canShelfLifeBeExtended", new TableInfo.Column("canShelfLifeBeExtended", "INTEGER", true, 0, null, 1));
        _columnsTrackedItemDetail.put("shelfLifeExtendButtonStatus", new TableInfo.Column("shelfLifeExtendButtonStatus", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("completeness", new TableInfo.Column("completeness", "INTEGER", true, 0, null, 1));
        _columnsTrackedItemDetail.put("completenessShortMsg", new TableInfo.Column("completenessShortMsg", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("completenessLongMsg", new TableInfo.Column("completenessLongMsg", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("emsCourierOmsOrders", new TableInfo.Column("emsCourierOmsOrders", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("deliveryStatus", new TableInfo.Column("deliveryStatus", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("mailTypeName", new TableInfo.Column("mailTypeName", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("insuranceValue", new TableInfo.Column("insuranceValue", "REAL", false, 0, null, 1));
        _columnsTrackedItemDetail.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, 1));
        _columnsTrackedItemDetail.put("dimensions", new TableInfo.Column("dimensions", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("recipient", new TableInfo.Column("recipient", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("destinationAddress", new TableInfo.Column("destinationAddress", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("autoAddInfo", new TableInfo.Column("autoAddInfo", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("withDiscount", new TableInfo.Column("withDiscount", "INTEGER", true, 0, null, 1));
        _columnsTrackedItemDetail.put("showWeightInfo", new TableInfo.Column("showWeightInfo", "INTEGER", true, 0, "0", 1));
        _columnsTrackedItemDetail.put("typeOfDelivery", new TableInfo.Column("typeOfDelivery", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetail.put("hasUzeuv", new TableInfo.Column("hasUzeuv", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackedItemDetail = new HashSet<TableInfo.ForeignKey>(1);
        // Both column lists are ordered (barcode, userId), and each child column maps to the
        // parent column at the same index. Reversing one list but not the other would describe a
        // different mapping and no longer match the DDL.
        _foreignKeysTrackedItemDetail.add(new TableInfo.ForeignKey("tracked_item", "NO ACTION", "NO ACTION", Arrays.asList("barcode", "userId"), Arrays.asList("barcode", "userId")));
        final HashSet<TableInfo.Index> _indicesTrackedItemDetail = new HashSet<TableInfo.Index>(1);
        // Same shape as the tracked_item index: not unique, with both columns ascending in key
        // order.
        _indicesTrackedItemDetail.add(new TableInfo.Index("index_tracked_item_detail_barcode_userId", false, Arrays.asList("barcode", "userId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTrackedItemDetail = new TableInfo("tracked_item_detail", _columnsTrackedItemDetail, _foreignKeysTrackedItemDetail, _indicesTrackedItemDetail);
        // If this read finds a file where tracked_item_detail still lacks a column added later,
        // such as showWeightInfo, the column map differs and the detail message is returned.
        final TableInfo _existingTrackedItemDetail = TableInfo.read(db, "tracked_item_detail");
        if (!_infoTrackedItemDetail.equals(_existingTrackedItemDetail)) {
          return new RoomOpenDelegate.ValidationResult(false, "tracked_item_detail(ru.welreza.entities.ti.TrackedItemDetailStorage).\n"
                  + " Expected:\n" + _infoTrackedItemDetail + "\n"
                  + " Found:\n" + _existingTrackedItemDetail);
        }
        // Only two columns, and both are key columns.
        final HashMap<String, TableInfo.Column> _columnsFiltersTrackedItems = new HashMap<String, TableInfo.Column>(2);
        _columnsFiltersTrackedItems.put("filters", new TableInfo.Column("filters", "TEXT", true, 1, null, 1));
        // barcode is key position 2, after filters at 1, matching PRIMARY KEY(filters, barcode).
        _columnsFiltersTrackedItems.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 2, null, 1));
        // The empty foreign key and index sets assert that the file declares neither for this
        // table. A foreign key added only on disk would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFiltersTrackedItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFiltersTrackedItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFiltersTrackedItems = new TableInfo("filters_tracked_items", _columnsFiltersTrackedItems, _foreignKeysFiltersTrackedItems, _indicesFiltersTrackedItems);
        final TableInfo _existingFiltersTrackedItems = TableInfo.read(db, "filters_tracked_items");
        if (!_infoFiltersTrackedItems.equals(_existingFiltersTrackedItems)) {
          return new RoomOpenDelegate.ValidationResult(false, "filters_tracked_items(ru.welreza.storage.entity.ti.FiltersTrackedItemsStorage).\n"
                  + " Expected:\n" + _infoFiltersTrackedItems + "\n"
                  + " Found:\n" + _existingFiltersTrackedItems);
        }
        // Five columns, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsRecentCourierData = new HashMap<String, TableInfo.Column>(5);
        _columnsRecentCourierData.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsRecentCourierData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsRecentCourierData.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
        _columnsRecentCourierData.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
        // id is required at key position 1. AUTOINCREMENT is not part of this column description,
        // so only its name, type, NOT NULL flag and key position are checked.
        _columnsRecentCourierData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentCourierData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentCourierData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentCourierData = new TableInfo("recent_courier_data", _columnsRecentCourierData, _foreignKeysRecentCourierData, _indicesRecentCourierData);
        final TableInfo _existingRecentCourierData = TableInfo.read(db, "recent_courier_data");
        if (!_infoRecentCourierData.equals(_existingRecentCourierData)) {
          return new RoomOpenDelegate.ValidationResult(false, "recent_courier_data(ru.welreza.storage.entity.courier.RecentCourierStorage).\n"
                  + " Expected:\n" + _infoRecentCourierData + "\n"
                  + " Found:\n" + _existingRecentCourierData);
        }
        // 15 entries, one for each column in the DDL, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsPostOfficeFeedback = new HashMap<String, TableInfo.Column>(15);
        _columnsPostOfficeFeedback.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, null, 1));
        // userId is not part of the key here (position 0), but it carries the foreign key to users
        // described below.
        _columnsPostOfficeFeedback.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsPostOfficeFeedback.put("visitPurposes", new TableInfo.Column("visitPurposes", "TEXT", true, 0, null, 1));
        _columnsPostOfficeFeedback.put("convenienceRating", new TableInfo.Column("convenienceRating", "INTEGER", false, 0, null, 1));
        _columnsPostOfficeFeedback.put("tidinessRating", new TableInfo.Column("tidinessRating", "INTEGER", false, 0, null, 1));
        _columnsPostOfficeFeedback.put("friendlinessRating", new TableInfo.Column("friendlinessRating", "INTEGER", false, 0, null, 1));
        _columnsPostOfficeFeedback.put("competenceRating", new TableInfo.Column("competenceRating", "INTEGER", false, 0, null, 1));
        _columnsPostOfficeFeedback.put("waitingTime", new TableInfo.Column("waitingTime", "INTEGER", false, 0, null, 1));
        _columnsPostOfficeFeedback.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
        _columnsPostOfficeFeedback.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, 1));
        _columnsPostOfficeFeedback.put("deliveryTime", new TableInfo.Column("deliveryTime", "INTEGER", false, 0, null, 1));
        _columnsPostOfficeFeedback.put("rpoId", new TableInfo.Column("rpoId", "TEXT", false, 0, null, 1));
        _columnsPostOfficeFeedback.put("ratingType", new TableInfo.Column("ratingType", "TEXT", true, 0, null, 1));
        _columnsPostOfficeFeedback.put("humanRole", new TableInfo.Column("humanRole", "TEXT", false, 0, null, 1));
        _columnsPostOfficeFeedback.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostOfficeFeedback = new HashSet<TableInfo.ForeignKey>(1);
        // The same users foreign key as in tracked_item: delete rule CASCADE, update rule NO
        // ACTION, userId mapped to id.
        _foreignKeysPostOfficeFeedback.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPostOfficeFeedback = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostOfficeFeedback = new TableInfo("post_office_feedback", _columnsPostOfficeFeedback, _foreignKeysPostOfficeFeedback, _indicesPostOfficeFeedback);
        final TableInfo _existingPostOfficeFeedback = TableInfo.read(db, "post_office_feedback");
        if (!_infoPostOfficeFeedback.equals(_existingPostOfficeFeedback)) {
          return new RoomOpenDelegate.ValidationResult(false, "post_office_feedback(ru.welreza.storage.entity.po.feedback.PostOfficeFeedbackStorage).\n"
                  + " Expected:\n" + _infoPostOfficeFeedback + "\n"
                  + " Found:\n" + _existingPostOfficeFeedback);
        }
        // Seven columns. postalCode, address, isPochtomat and mistakes are required.
        final HashMap<String, TableInfo.Column> _columnsPostOfficeMistake = new HashMap<String, TableInfo.Column>(7);
        _columnsPostOfficeMistake.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, null, 1));
        _columnsPostOfficeMistake.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsPostOfficeMistake.put("isPochtomat", new TableInfo.Column("isPochtomat", "INTEGER", true, 0, null, 1));
        _columnsPostOfficeMistake.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
        _columnsPostOfficeMistake.put("mistakes", new TableInfo.Column("mistakes", "TEXT", true, 0, null, 1));
        // photos is described with NOT NULL false, to match the nullable column in the DDL. It
        // differs from photos in post_office_feedback, which is described with true.
        _columnsPostOfficeMistake.put("photos", new TableInfo.Column("photos", "TEXT", false, 0, null, 1));
        _columnsPostOfficeMistake.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostOfficeMistake = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostOfficeMistake = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostOfficeMistake = new TableInfo("post_office_mistake", _columnsPostOfficeMistake, _foreignKeysPostOfficeMistake, _indicesPostOfficeMistake);
        final TableInfo _existingPostOfficeMistake = TableInfo.read(db, "post_office_mistake");
        if (!_infoPostOfficeMistake.equals(_existingPostOfficeMistake)) {
          return new RoomOpenDelegate.ValidationResult(false, "post_office_mistake(ru.welreza.storage.entity.po.mistake.PostOfficeMistakeStorage).\n"
                  + " Expected:\n" + _infoPostOfficeMistake + "\n"
                  + " Found:\n" + _existingPostOfficeMistake);
        }
        // Three columns with no foreign keys or indices. The cascades that point at users are
        // declared and checked on the child tables, not on this one.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(3);
        _columnsUsers.put("deviceToken", new TableInfo.Column("deviceToken", "TEXT", true, 0, null, 1));
        _columnsUsers.put("pochtaIdToken", new TableInfo.Column("pochtaIdToken", "TEXT", true, 0, null, 1));
        // id is INTEGER at key position 1, the AUTOINCREMENT column that the child foreign keys
        // reference.
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenDelegate.ValidationResult(false, "users(ru.welreza.entities.user.UserStorage).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Five columns with barcode as the only key.
        final HashMap<String, TableInfo.Column> _columnsTrackedGeofence = new HashMap<String, TableInfo.Column>(5);
        // barcode alone holds key position 1, matching PRIMARY KEY(barcode). Adding userId to the
        // key in the DDL would need position 2 here.
        _columnsTrackedGeofence.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 1, null, 1));
        _columnsTrackedGeofence.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, 1));
        _columnsTrackedGeofence.put("postOffice", new TableInfo.Column("postOffice", "TEXT", false, 0, null, 1));
        _columnsTrackedGeofence.put("lastShowingTimestamp", new TableInfo.Column("lastShowingTimestamp", "INTEGER", false, 0, null, 1));
        _columnsTrackedGeofence.put("showAgainType", new TableInfo.Column("showAgainType", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackedGeofence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackedGeofence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackedGeofence = new TableInfo("tracked_geofence", _columnsTrackedGeofence, _foreignKeysTrackedGeofence, _indicesTrackedGeofence);
        final TableInfo _existingTrackedGeofence = TableInfo.read(db, "tracked_geofence");
        if (!_infoTrackedGeofence.equals(_existingTrackedGeofence)) {
          return new RoomOpenDelegate.ValidationResult(false, "tracked_geofence(ru.welreza.storage.entity.geofence.TrackedGeofenceStorage).\n"
                  + " Expected:\n" + _infoTrackedGeofence + "\n"
                  + " Found:\n" + _existingTrackedGeofence);
        }
        // Two columns: nullable fields and the id key.
        final HashMap<String, TableInfo.Column> _columnsAutoFillEntities = new HashMap<String, TableInfo.Column>(2);
        _columnsAutoFillEntities.put("fields", new TableInfo.Column("fields", "TEXT", false, 0, null, 1));
        _columnsAutoFillEntities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoFillEntities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoFillEntities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoFillEntities = new TableInfo("auto_fill_entities", _columnsAutoFillEntities, _foreignKeysAutoFillEntities, _indicesAutoFillEntities);
        final TableInfo _existingAutoFillEntities = TableInfo.read(db, "auto_fill_entities");
        if (!_infoAutoFillEntities.equals(_existingAutoFillEntities)) {
          return new RoomOpenDelegate.ValidationResult(false, "auto_fill_entities(ru.welreza.storage.entity.ud.AutoFillStorage).\n"
                  + " Expected:\n" + _infoAutoFillEntities + "\n"
                  + " Found:\n" + _existingAutoFillEntities);
        }
        // Ten entries: nine nullable TEXT fields, each described with NOT NULL false, and the id
        // key.
        final HashMap<String, TableInfo.Column> _columnsRecentAutoFill = new HashMap<String, TableInfo.Column>(10);
        _columnsRecentAutoFill.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
        _columnsRecentAutoFill.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsRecentAutoFill.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, 1));
        _columnsRecentAutoFill.put("docType", new TableInfo.Column("docType", "TEXT", false, 0, null, 1));
        _columnsRecentAutoFill.put("series", new TableInfo.Column("series", "TEXT", false, 0, null, 1));
        _columnsRecentAutoFill.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        _columnsRecentAutoFill.put("issueDate", new TableInfo.Column("issueDate", "TEXT", false, 0, null, 1));
        _columnsRecentAutoFill.put("issuer", new TableInfo.Column("issuer", "TEXT", false, 0, null, 1));
        _columnsRecentAutoFill.put("regAddress", new TableInfo.Column("regAddress", "TEXT", false, 0, null, 1));
        _columnsRecentAutoFill.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentAutoFill = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentAutoFill = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentAutoFill = new TableInfo("recent_auto_fill", _columnsRecentAutoFill, _foreignKeysRecentAutoFill, _indicesRecentAutoFill);
        final TableInfo _existingRecentAutoFill = TableInfo.read(db, "recent_auto_fill");
        if (!_infoRecentAutoFill.equals(_existingRecentAutoFill)) {
          return new RoomOpenDelegate.ValidationResult(false, "recent_auto_fill(ru.welreza.storage.entity.ud.RecentAutoFillStorage).\n"
                  + " Expected:\n" + _infoRecentAutoFill + "\n"
                  + " Found:\n" + _existingRecentAutoFill);
        }
        // Four columns. code and creationTime form the key, address is required and name is
        // optional.
        final HashMap<String, TableInfo.Column> _columnsPostalCode = new HashMap<String, TableInfo.Column>(4);
        _columnsPostalCode.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPostalCode.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsPostalCode.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
        // creationTime is key position 2 after code at 1, so the key is ordered code first, as in
        // PRIMARY KEY(code, creationTime).
        _columnsPostalCode.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostalCode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostalCode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostalCode = new TableInfo("postal_code", _columnsPostalCode, _foreignKeysPostalCode, _indicesPostalCode);
        final TableInfo _existingPostalCode = TableInfo.read(db, "postal_code");
        if (!_infoPostalCode.equals(_existingPostalCode)) {
          return new RoomOpenDelegate.ValidationResult(false, "postal_code(ru.welreza.storage.entity.pc.PostalCodeStorage).\n"
                  + " Expected:\n" + _infoPostalCode + "\n"
                  + " Found:\n" + _existingPostalCode);
        }
        // Eleven columns. id and dialogId are key positions 1 and 2, both TEXT.
        final HashMap<String, TableInfo.Column> _columnsChatHistoryMessage = new HashMap<String, TableInfo.Column>(11);
        _columnsChatHistoryMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChatHistoryMessage.put("dialogId", new TableInfo.Column("dialogId", "TEXT", true, 2, null, 1));
        // attachmentId is nullable, which is what lets messages without an attachment pass the
        // foreign key check.
        _columnsChatHistoryMessage.put("attachmentId", new TableInfo.Column("attachmentId", "TEXT", false, 0, null, 1));
        _columnsChatHistoryMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsChatHistoryMessage.put("isReply", new TableInfo.Column("isReply", "INTEGER", true, 0, null, 1));
        _columnsChatHistoryMessage.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        _columnsChatHistoryMessage.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
        _columnsChatHistoryMessage.put("finishReason", new TableInfo.Column("finishReason", "INTEGER", true, 0, null, 1));
        _columnsChatHistoryMessage.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0, null, 1));
        _columnsChatHistoryMessage.put("sourceId", new TableInfo.Column("sourceId", "TEXT", false, 0, null, 1));
        _columnsChatHistoryMessage.put("operatorName", new TableInfo.Column("operatorName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatHistoryMessage = new HashSet<TableInfo.ForeignKey>(1);
        // attachmentId maps to chat_attachment.url, with NO ACTION as both the delete rule and the
        // update rule.
        _foreignKeysChatHistoryMessage.add(new TableInfo.ForeignKey("chat_attachment", "NO ACTION", "NO ACTION", Arrays.asList("attachmentId"), Arrays.asList("url")));
        final HashSet<TableInfo.Index> _indicesChatHistoryMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatHistoryMessage = new TableInfo("chat_history_message", _columnsChatHistoryMessage, _foreignKeysChatHistoryMessage, _indicesChatHistoryMessage);
        final TableInfo _existingChatHistoryMessage = TableInfo.read(db, "chat_history_message");
        if (!_infoChatHistoryMessage.equals(_existingChatHistoryMessage)) {
          return new RoomOpenDelegate.ValidationResult(false, "chat_history_message(ru.welreza.storage.entity.chat.ChatHistoryMessageStorage).\n"
                  + " Expected:\n" + _infoChatHistoryMessage + "\n"
                  + " Found:\n" + _existingChatHistoryMessage);
        }
        // Two required columns keyed by url.
        final HashMap<String, TableInfo.Column> _columnsChatAttachment = new HashMap<String, TableInfo.Column>(2);
        // url is the only key column. The foreign key from chat_history_message is described on
        // that table, so the set for this table stays empty.
        _columnsChatAttachment.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
        _columnsChatAttachment.put("attachmentType", new TableInfo.Column("attachmentType", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatAttachment = new TableInfo("chat_attachment", _columnsChatAttachment, _foreignKeysChatAttachment, _indicesChatAttachment);
        final TableInfo _existingChatAttachment = TableInfo.read(db, "chat_attachment");
        if (!_infoChatAttachment.equals(_existingChatAttachment)) {
          return new RoomOpenDelegate.ValidationResult(false, "chat_attachment(ru.welreza.storage.entity.chat.ChatAttachmentStorage).\n"
                  + " Expected:\n" + _infoChatAttachment + "\n"
                  + " Found:\n" + _existingChatAttachment);
        }
        // Three columns. id is the only key column, and filterId and userId are required but sit
        // at position 0.
        final HashMap<String, TableInfo.Column> _columnsTrackedItemFilters = new HashMap<String, TableInfo.Column>(3);
        _columnsTrackedItemFilters.put("filterId", new TableInfo.Column("filterId", "TEXT", true, 0, null, 1));
        _columnsTrackedItemFilters.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsTrackedItemFilters.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackedItemFilters = new HashSet<TableInfo.ForeignKey>(1);
        // The same users foreign key as tracked_item and post_office_feedback: CASCADE on delete,
        // NO ACTION on update.
        _foreignKeysTrackedItemFilters.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTrackedItemFilters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackedItemFilters = new TableInfo("tracked_item_filters", _columnsTrackedItemFilters, _foreignKeysTrackedItemFilters, _indicesTrackedItemFilters);
        final TableInfo _existingTrackedItemFilters = TableInfo.read(db, "tracked_item_filters");
        if (!_infoTrackedItemFilters.equals(_existingTrackedItemFilters)) {
          return new RoomOpenDelegate.ValidationResult(false, "tracked_item_filters(ru.welreza.storage.entity.ti.TrackedItemsFiltersStorage).\n"
                  + " Expected:\n" + _infoTrackedItemFilters + "\n"
                  + " Found:\n" + _existingTrackedItemFilters);
        }
        // Six columns, with id at key position 1 and barcode and userId at 0.
        final HashMap<String, TableInfo.Column> _columnsTrackedItemDetailLocalTemporary = new HashMap<String, TableInfo.Column>(6);
        _columnsTrackedItemDetailLocalTemporary.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTrackedItemDetailLocalTemporary.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, 1));
        _columnsTrackedItemDetailLocalTemporary.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsTrackedItemDetailLocalTemporary.put("deliveryStatus", new TableInfo.Column("deliveryStatus", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetailLocalTemporary.put("partnerDeliveryStatus", new TableInfo.Column("partnerDeliveryStatus", "TEXT", false, 0, null, 1));
        _columnsTrackedItemDetailLocalTemporary.put("roverDeliveryArrivedTimestamp", new TableInfo.Column("roverDeliveryArrivedTimestamp", "INTEGER", false, 0, null, 1));
        // The empty foreign key and index sets describe a table that is linked to neither
        // tracked_item nor users.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackedItemDetailLocalTemporary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackedItemDetailLocalTemporary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackedItemDetailLocalTemporary = new TableInfo("tracked_item_detail_local_temporary", _columnsTrackedItemDetailLocalTemporary, _foreignKeysTrackedItemDetailLocalTemporary, _indicesTrackedItemDetailLocalTemporary);
        final TableInfo _existingTrackedItemDetailLocalTemporary = TableInfo.read(db, "tracked_item_detail_local_temporary");
        if (!_infoTrackedItemDetailLocalTemporary.equals(_existingTrackedItemDetailLocalTemporary)) {
          return new RoomOpenDelegate.ValidationResult(false, "tracked_item_detail_local_temporary(ru.welreza.storage.entity.ti.TrackedItemDetailLocalTemporaryStorage).\n"
                  + " Expected:\n" + _infoTrackedItemDetailLocalTemporary + "\n"
                  + " Found:\n" + _existingTrackedItemDetailLocalTemporary);
        }
        // bannerId is INTEGER at key position 1, and url is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsAdvBanner = new HashMap<String, TableInfo.Column>(4);
        _columnsAdvBanner.put("bannerId", new TableInfo.Column("bannerId", "INTEGER", true, 1, null, 1));
        _columnsAdvBanner.put("imageId", new TableInfo.Column("imageId", "INTEGER", true, 0, null, 1));
        _columnsAdvBanner.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        _columnsAdvBanner.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvBanner = new TableInfo("adv_banner", _columnsAdvBanner, _foreignKeysAdvBanner, _indicesAdvBanner);
        final TableInfo _existingAdvBanner = TableInfo.read(db, "adv_banner");
        if (!_infoAdvBanner.equals(_existingAdvBanner)) {
          return new RoomOpenDelegate.ValidationResult(false, "adv_banner(ru.welreza.entities.adv.AdvBanner).\n"
                  + " Expected:\n" + _infoAdvBanner + "\n"
                  + " Found:\n" + _existingAdvBanner);
        }
        // Two required columns keyed by bannerId.
        final HashMap<String, TableInfo.Column> _columnsAdvBannerLocal = new HashMap<String, TableInfo.Column>(2);
        _columnsAdvBannerLocal.put("bannerId", new TableInfo.Column("bannerId", "INTEGER", true, 1, null, 1));
        _columnsAdvBannerLocal.put("wasViewed", new TableInfo.Column("wasViewed", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvBannerLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvBannerLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvBannerLocal = new TableInfo("adv_banner_local", _columnsAdvBannerLocal, _foreignKeysAdvBannerLocal, _indicesAdvBannerLocal);
        final TableInfo _existingAdvBannerLocal = TableInfo.read(db, "adv_banner_local");
        if (!_infoAdvBannerLocal.equals(_existingAdvBannerLocal)) {
          return new RoomOpenDelegate.ValidationResult(false, "adv_banner_local(ru.welreza.entities.adv.AdvBannerLocal).\n"
                  + " Expected:\n" + _infoAdvBannerLocal + "\n"
                  + " Found:\n" + _existingAdvBannerLocal);
        }
        // Seven columns. Three TEXT key columns are followed by a required imageUrl, an optional
        // url and two required dates.
        final HashMap<String, TableInfo.Column> _columnsSumkAdvBanners = new HashMap<String, TableInfo.Column>(7);
        _columnsSumkAdvBanners.put("campaignId", new TableInfo.Column("campaignId", "TEXT", true, 1, null, 1));
        _columnsSumkAdvBanners.put("bannerId", new TableInfo.Column("bannerId", "TEXT", true, 2, null, 1));
        // campaignId, bannerId and launchId take key positions 1, 2 and 3 in that order.
        // Reordering the PRIMARY KEY(...) list in the DDL would need the same reordering here.
        _columnsSumkAdvBanners.put("launchId", new TableInfo.Column("launchId", "TEXT", true, 3, null, 1));
        _columnsSumkAdvBanners.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        _columnsSumkAdvBanners.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsSumkAdvBanners.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, 1));
        _columnsSumkAdvBanners.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSumkAdvBanners = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSumkAdvBanners = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSumkAdvBanners = new TableInfo("sumk_adv_banners", _columnsSumkAdvBanners, _foreignKeysSumkAdvBanners, _indicesSumkAdvBanners);
        final TableInfo _existingSumkAdvBanners = TableInfo.read(db, "sumk_adv_banners");
        if (!_infoSumkAdvBanners.equals(_existingSumkAdvBanners)) {
          return new RoomOpenDelegate.ValidationResult(false, "sumk_adv_banners(ru.welreza.entities.adv.SumkAdvBanner).\n"
                  + " Expected:\n" + _infoSumkAdvBanners + "\n"
                  + " Found:\n" + _existingSumkAdvBanners);
        }
        // The three key positions repeat those of sumk_adv_banners, and wasViewed is the only
        // other column.
        final HashMap<String, TableInfo.Column> _columnsSumkAdvBannerLocal = new HashMap<String, TableInfo.Column>(4);
        _columnsSumkAdvBannerLocal.put("campaignId", new TableInfo.Column("campaignId", "TEXT", true, 1, null, 1));
        _columnsSumkAdvBannerLocal.put("bannerId", new TableInfo.Column("bannerId", "TEXT", true, 2, null, 1));
        _columnsSumkAdvBannerLocal.put("launchId", new TableInfo.Column("launchId", "TEXT", true, 3, null, 1));
        _columnsSumkAdvBannerLocal.put("wasViewed", new TableInfo.Column("wasViewed", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSumkAdvBannerLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSumkAdvBannerLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSumkAdvBannerLocal = new TableInfo("sumk_adv_banner_local", _columnsSumkAdvBannerLocal, _foreignKeysSumkAdvBannerLocal, _indicesSumkAdvBannerLocal);
        final TableInfo _existingSumkAdvBannerLocal = TableInfo.read(db, "sumk_adv_banner_local");
        if (!_infoSumkAdvBannerLocal.equals(_existingSumkAdvBannerLocal)) {
          return new RoomOpenDelegate.ValidationResult(false, "sumk_adv_banner_local(ru.welreza.entities.adv.SumkAdvBannerLocal).\n"
                  + " Expected:\n" + _infoSumkAdvBannerLocal + "\n"
                  + " Found:\n" + _existingSumkAdvBannerLocal);
        }
        // Four required columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsStories = new HashMap<String, TableInfo.Column>(4);
        _columnsStories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStories.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, 1));
        _columnsStories.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        _columnsStories.put("pages", new TableInfo.Column("pages", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStories = new TableInfo("stories", _columnsStories, _foreignKeysStories, _indicesStories);
        final TableInfo _existingStories = TableInfo.read(db, "stories");
        if (!_infoStories.equals(_existingStories)) {
          return new RoomOpenDelegate.ValidationResult(false, "stories(ru.welreza.entities.stories.Story).\n"
                  + " Expected:\n" + _infoStories + "\n"
                  + " Found:\n" + _existingStories);
        }
        // Three columns keyed by storyId.
        final HashMap<String, TableInfo.Column> _columnsStoriesLocal = new HashMap<String, TableInfo.Column>(3);
        _columnsStoriesLocal.put("storyId", new TableInfo.Column("storyId", "INTEGER", true, 1, null, 1));
        _columnsStoriesLocal.put("viewed", new TableInfo.Column("viewed", "INTEGER", true, 0, null, 1));
        // liked is the one optional column, which allows a NULL state besides 0 and non-zero.
        _columnsStoriesLocal.put("liked", new TableInfo.Column("liked", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoriesLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoriesLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoriesLocal = new TableInfo("stories_local", _columnsStoriesLocal, _foreignKeysStoriesLocal, _indicesStoriesLocal);
        final TableInfo _existingStoriesLocal = TableInfo.read(db, "stories_local");
        if (!_infoStoriesLocal.equals(_existingStoriesLocal)) {
          return new RoomOpenDelegate.ValidationResult(false, "stories_local(ru.welreza.storage.entity.stories.StoryLocalStorage).\n"
                  + " Expected:\n" + _infoStoriesLocal + "\n"
                  + " Found:\n" + _existingStoriesLocal);
        }
        // Seven required-or-optional columns with the same three-part key as sumk_adv_banners,
        // plus a required pages column.
        final HashMap<String, TableInfo.Column> _columnsSumkStories = new HashMap<String, TableInfo.Column>(7);
        _columnsSumkStories.put("campaignId", new TableInfo.Column("campaignId", "TEXT", true, 1, null, 1));
        _columnsSumkStories.put("bannerId", new TableInfo.Column("bannerId", "TEXT", true, 2, null, 1));
        _columnsSumkStories.put("launchId", new TableInfo.Column("launchId", "TEXT", true, 3, null, 1));
        _columnsSumkStories.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        _columnsSumkStories.put("pages", new TableInfo.Column("pages", "TEXT", true, 0, null, 1));
        _columnsSumkStories.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, 1));
        _columnsSumkStories.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSumkStories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSumkStories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSumkStories = new TableInfo("sumk_stories", _columnsSumkStories, _foreignKeysSumkStories, _indicesSumkStories);
        final TableInfo _existingSumkStories = TableInfo.read(db, "sumk_stories");
        if (!_infoSumkStories.equals(_existingSumkStories)) {
          return new RoomOpenDelegate.ValidationResult(false, "sumk_stories(ru.welreza.entities.stories.SumkStory).\n"
                  + " Expected:\n" + _infoSumkStories + "\n"
                  + " Found:\n" + _existingSumkStories);
        }
        // Five columns, with three of them forming the key.
        final HashMap<String, TableInfo.Column> _columnsSumkStoriesLocal = new HashMap<String, TableInfo.Column>(5);
        _columnsSumkStoriesLocal.put("viewed", new TableInfo.Column("viewed", "INTEGER", true, 0, null, 1));
        _columnsSumkStoriesLocal.put("liked", new TableInfo.Column("liked", "INTEGER", false, 0, null, 1));
        // The puts start with viewed and liked, but the map ignores that order. What has to match
        // are the positions 1 to 3 given to campaignId, bannerId and launchId.
        _columnsSumkStoriesLocal.put("campaignId", new TableInfo.Column("campaignId", "TEXT", true, 1, null, 1));
        _columnsSumkStoriesLocal.put("bannerId", new TableInfo.Column("bannerId", "TEXT", true, 2, null, 1));
        _columnsSumkStoriesLocal.put("launchId", new TableInfo.Column("launchId", "TEXT", true, 3, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSumkStoriesLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSumkStoriesLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSumkStoriesLocal = new TableInfo("sumk_stories_local", _columnsSumkStoriesLocal, _foreignKeysSumkStoriesLocal, _indicesSumkStoriesLocal);
        final TableInfo _existingSumkStoriesLocal = TableInfo.read(db, "sumk_stories_local");
        if (!_infoSumkStoriesLocal.equals(_existingSumkStoriesLocal)) {
          return new RoomOpenDelegate.ValidationResult(false, "sumk_stories_local(ru.welreza.storage.entity.stories.SumkStoryLocalStorage).\n"
                  + " Expected:\n" + _infoSumkStoriesLocal + "\n"
                  + " Found:\n" + _existingSumkStoriesLocal);
        }
        // Seven columns keyed by uuId.
        final HashMap<String, TableInfo.Column> _columnsClaims = new HashMap<String, TableInfo.Column>(7);
        _columnsClaims.put("uuId", new TableInfo.Column("uuId", "TEXT", true, 1, null, 1));
        _columnsClaims.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsClaims.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, 1));
        // answerDate is a nullable INTEGER, while createDate above is required.
        _columnsClaims.put("answerDate", new TableInfo.Column("answerDate", "INTEGER", false, 0, null, 1));
        _columnsClaims.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsClaims.put("claimType", new TableInfo.Column("claimType", "TEXT", true, 0, null, 1));
        _columnsClaims.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClaims = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClaims = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClaims = new TableInfo("claims", _columnsClaims, _foreignKeysClaims, _indicesClaims);
        final TableInfo _existingClaims = TableInfo.read(db, "claims");
        if (!_infoClaims.equals(_existingClaims)) {
          return new RoomOpenDelegate.ValidationResult(false, "claims(ru.welreza.entities.claims.Claim).\n"
                  + " Expected:\n" + _infoClaims + "\n"
                  + " Found:\n" + _existingClaims);
        }
        // Four columns keyed by uuId, all optional apart from the key.
        final HashMap<String, TableInfo.Column> _columnsClaimDetails = new HashMap<String, TableInfo.Column>(4);
        _columnsClaimDetails.put("uuId", new TableInfo.Column("uuId", "TEXT", true, 1, null, 1));
        _columnsClaimDetails.put("claimDescription", new TableInfo.Column("claimDescription", "TEXT", false, 0, null, 1));
        _columnsClaimDetails.put("deadlineDate", new TableInfo.Column("deadlineDate", "INTEGER", false, 0, null, 1));
        _columnsClaimDetails.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClaimDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClaimDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClaimDetails = new TableInfo("claim_details", _columnsClaimDetails, _foreignKeysClaimDetails, _indicesClaimDetails);
        final TableInfo _existingClaimDetails = TableInfo.read(db, "claim_details");
        if (!_infoClaimDetails.equals(_existingClaimDetails)) {
          return new RoomOpenDelegate.ValidationResult(false, "claim_details(ru.welreza.entities.claims.ClaimDetailStorage).\n"
                  + " Expected:\n" + _infoClaimDetails + "\n"
                  + " Found:\n" + _existingClaimDetails);
        }
        // Three columns keyed by paymentUrl, with callbackUrl as the only optional one.
        final HashMap<String, TableInfo.Column> _columnsPaymentCallbacks = new HashMap<String, TableInfo.Column>(3);
        _columnsPaymentCallbacks.put("paymentUrl", new TableInfo.Column("paymentUrl", "TEXT", true, 1, null, 1));
        _columnsPaymentCallbacks.put("callbackUrl", new TableInfo.Column("callbackUrl", "TEXT", false, 0, null, 1));
        _columnsPaymentCallbacks.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentCallbacks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentCallbacks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentCallbacks = new TableInfo("payment_callbacks", _columnsPaymentCallbacks, _foreignKeysPaymentCallbacks, _indicesPaymentCallbacks);
        final TableInfo _existingPaymentCallbacks = TableInfo.read(db, "payment_callbacks");
        if (!_infoPaymentCallbacks.equals(_existingPaymentCallbacks)) {
          return new RoomOpenDelegate.ValidationResult(false, "payment_callbacks(ru.welreza.storage.entity.payment.PaymentCallbacksStorage).\n"
                  + " Expected:\n" + _infoPaymentCallbacks + "\n"
                  + " Found:\n" + _existingPaymentCallbacks);
        }
        // Seven columns keyed by location at position 1 and featureId at 2. scheduleId is the only
        // optional column.
        final HashMap<String, TableInfo.Column> _columnsSuggests = new HashMap<String, TableInfo.Column>(7);
        _columnsSuggests.put("location", new TableInfo.Column("location", "TEXT", true, 1, null, 1));
        _columnsSuggests.put("featureId", new TableInfo.Column("featureId", "TEXT", true, 2, null, 1));
        _columnsSuggests.put("leftAppearancesCounter", new TableInfo.Column("leftAppearancesCounter", "INTEGER", true, 0, null, 1));
        _columnsSuggests.put("scheduleId", new TableInfo.Column("scheduleId", "TEXT", false, 0, null, 1));
        _columnsSuggests.put("periodicity", new TableInfo.Column("periodicity", "INTEGER", true, 0, null, 1));
        _columnsSuggests.put("attemptCounter", new TableInfo.Column("attemptCounter", "INTEGER", true, 0, null, 1));
        _columnsSuggests.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuggests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuggests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuggests = new TableInfo("suggests", _columnsSuggests, _foreignKeysSuggests, _indicesSuggests);
        final TableInfo _existingSuggests = TableInfo.read(db, "suggests");
        if (!_infoSuggests.equals(_existingSuggests)) {
          return new RoomOpenDelegate.ValidationResult(false, "suggests(ru.welreza.storage.entity.suggests.SuggestStorage).\n"
                  + " Expected:\n" + _infoSuggests + "\n"
                  + " Found:\n" + _existingSuggests);
        }
        // Five columns keyed by ownerBarcode at position 1 and barcode at 2.
        final HashMap<String, TableInfo.Column> _columnsConsolidatedDeliveries = new HashMap<String, TableInfo.Column>(5);
        _columnsConsolidatedDeliveries.put("ownerBarcode", new TableInfo.Column("ownerBarcode", "TEXT", true, 1, null, 1));
        _columnsConsolidatedDeliveries.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 2, null, 1));
        _columnsConsolidatedDeliveries.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        // weight is described as NOT NULL here, the opposite of the weight column in
        // tracked_item_detail.
        _columnsConsolidatedDeliveries.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, 1));
        _columnsConsolidatedDeliveries.put("endStorageDate", new TableInfo.Column("endStorageDate", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsolidatedDeliveries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsolidatedDeliveries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsolidatedDeliveries = new TableInfo("consolidated_deliveries", _columnsConsolidatedDeliveries, _foreignKeysConsolidatedDeliveries, _indicesConsolidatedDeliveries);
        final TableInfo _existingConsolidatedDeliveries = TableInfo.read(db, "consolidated_deliveries");
        if (!_infoConsolidatedDeliveries.equals(_existingConsolidatedDeliveries)) {
          return new RoomOpenDelegate.ValidationResult(false, "consolidated_deliveries(ru.welreza.entities.ti.deliveries.ConsolidatedDeliveryItem).\n"
                  + " Expected:\n" + _infoConsolidatedDeliveries + "\n"
                  + " Found:\n" + _existingConsolidatedDeliveries);
        }
        // Three columns keyed by barcode.
        final HashMap<String, TableInfo.Column> _columnsConsolidatedDeliveriesOrdered = new HashMap<String, TableInfo.Column>(3);
        _columnsConsolidatedDeliveriesOrdered.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 1, null, 1));
        _columnsConsolidatedDeliveriesOrdered.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        // omsOrderId is required here, while the omsOrderId column in tracked_item is nullable.
        _columnsConsolidatedDeliveriesOrdered.put("omsOrderId", new TableInfo.Column("omsOrderId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsolidatedDeliveriesOrdered = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsolidatedDeliveriesOrdered = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsolidatedDeliveriesOrdered = new TableInfo("consolidated_deliveries_ordered", _columnsConsolidatedDeliveriesOrdered, _foreignKeysConsolidatedDeliveriesOrdered, _indicesConsolidatedDeliveriesOrdered);
        final TableInfo _existingConsolidatedDeliveriesOrdered = TableInfo.read(db, "consolidated_deliveries_ordered");
        if (!_infoConsolidatedDeliveriesOrdered.equals(_existingConsolidatedDeliveriesOrdered)) {
          return new RoomOpenDelegate.ValidationResult(false, "consolidated_deliveries_ordered(ru.welreza.entities.ti.deliveries.ConsolidatedDeliveryOrderedItem).\n"
                  + " Expected:\n" + _infoConsolidatedDeliveriesOrdered + "\n"
                  + " Found:\n" + _existingConsolidatedDeliveriesOrdered);
        }
        // Three required columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsHomeSections = new HashMap<String, TableInfo.Column>(3);
        _columnsHomeSections.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHomeSections.put("staticSections", new TableInfo.Column("staticSections", "TEXT", true, 0, null, 1));
        _columnsHomeSections.put("dynamicSections", new TableInfo.Column("dynamicSections", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeSections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeSections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeSections = new TableInfo("home_sections", _columnsHomeSections, _foreignKeysHomeSections, _indicesHomeSections);
        final TableInfo _existingHomeSections = TableInfo.read(db, "home_sections");
        if (!_infoHomeSections.equals(_existingHomeSections)) {
          return new RoomOpenDelegate.ValidationResult(false, "home_sections(ru.welreza.entities.home.HomeSections).\n"
                  + " Expected:\n" + _infoHomeSections + "\n"
                  + " Found:\n" + _existingHomeSections);
        }
        // Six columns keyed by id. text and time are required.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(6);
        _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNotifications.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("deeplink", new TableInfo.Column("deeplink", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenDelegate.ValidationResult(false, "notifications(ru.welreza.entities.notificationcenter.NotificationStorage).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // Eight columns keyed by eventId. creationDate and viewed are required, and the five TEXT
        // columns are optional.
        final HashMap<String, TableInfo.Column> _columnsCalendarEvents = new HashMap<String, TableInfo.Column>(8);
        _columnsCalendarEvents.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, 1));
        _columnsCalendarEvents.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0, null, 1));
        _columnsCalendarEvents.put("viewed", new TableInfo.Column("viewed", "INTEGER", true, 0, null, 1));
        _columnsCalendarEvents.put("calendarEventType", new TableInfo.Column("calendarEventType", "TEXT", false, 0, null, 1));
        _columnsCalendarEvents.put("bookingDetails", new TableInfo.Column("bookingDetails", "TEXT", false, 0, null, 1));
        _columnsCalendarEvents.put("bonusDetails", new TableInfo.Column("bonusDetails", "TEXT", false, 0, null, 1));
        _columnsCalendarEvents.put("trackingDetails", new TableInfo.Column("trackingDetails", "TEXT", false, 0, null, 1));
        _columnsCalendarEvents.put("aboxDetails", new TableInfo.Column("aboxDetails", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendarEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalendarEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalendarEvents = new TableInfo("calendar_events", _columnsCalendarEvents, _foreignKeysCalendarEvents, _indicesCalendarEvents);
        final TableInfo _existingCalendarEvents = TableInfo.read(db, "calendar_events");
        if (!_infoCalendarEvents.equals(_existingCalendarEvents)) {
          return new RoomOpenDelegate.ValidationResult(false, "calendar_events(ru.welreza.entities.events.calendar.CalendarEvent).\n"
                  + " Expected:\n" + _infoCalendarEvents + "\n"
                  + " Found:\n" + _existingCalendarEvents);
        }
        // Reached only when every table has matched. A true result with no message lets Room
        // finish opening the file.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // Deletes every row from all entity tables through Room's performClear, but keeps the tables
  // themselves and room_master_table. The leading true tells Room that the schema declares foreign
  // keys. tracked_item_detail is listed ahead of tracked_item, which is the order its NO ACTION
  // reference requires rows to be removed in.
  @Override
  public void clearAllTables() {
    super.performClear(true, "tracked_item_detail", "tracked_item", "filters_tracked_items", "recent_courier_data", "post_office_feedback", "post_office_mistake", "users", "tracked_geofence", "auto_fill_entities", "recent_auto_fill", "postal_code", "chat_history_message", "chat_attachment", "tracked_item_filters", "tracked_item_detail_local_temporary", "adv_banner", "adv_banner_local", "sumk_adv_banners", "sumk_adv_banner_local", "stories", "stories_local", "sumk_stories", "sumk_stories_local", "claims", "claim_details", "payment_callbacks", "suggests", "consolidated_deliveries", "consolidated_deliveries_ordered", "home_sections", "notifications", "calendar_events");
  }

  // No FTS shadow tables and no views, hence the two empty maps. The varargs list must name every
  // table from createAllTables; a table left out here never triggers change notifications for observers of its
  // queries.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Each name must match a table name in createAllTables exactly, since the tracker knows tables
    // only by these strings.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tracked_item", "tracked_item_detail", "filters_tracked_items", "recent_courier_data", "post_office_feedback", "post_office_mistake", "users", "tracked_geofence", "auto_fill_entities", "recent_auto_fill", "postal_code", "chat_history_message", "chat_attachment", "tracked_item_filters", "tracked_item_detail_local_temporary", "adv_banner", "adv_banner_local", "sumk_adv_banners", "sumk_adv_banner_local", "stories", "stories_local", "sumk_stories", "sumk_stories_local", "claims", "claim_details", "payment_callbacks", "suggests", "consolidated_deliveries", "consolidated_deliveries_ordered", "home_sections", "notifications", "calendar_events");
  }

  // Returns the auto-migration objects that Room applies itself. There is one here, and Room runs
  // it when the file's version path needs that step.
  @Override
  @NonNull
  public List getAutoMigrations(@NonNull final Map autoMigrationSpecsMap) {
    final List _autoMigrations = new ArrayList<>();
    // The migration class is referenced by name only. Its steps, and which versions it connects,
    // live in that class.
    _autoMigrations.add(new Database_AutoMigration_59_60_Impl());
    return _autoMigrations;
  }

  // An empty set tells Room that no AutoMigrationSpec instance has to be supplied to the builder
  // for the auto-migration above.
  @Override
  @NonNull
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecs = new HashSet<>();
    return _autoMigrationSpecs;
  }

  // Maps each DAO interface to the list of converter classes returned by a static method on its
  // implementation. When the database is built, Room checks these lists against the converter
  // instances given to the builder and fails if a listed class is missing.
  @Override
  @NonNull
  protected Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(TrackedItemDao.class, TrackedItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FiltersTrackedItemsDao.class, FiltersTrackedItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CourierDao.class, CourierDao_Impl.getRequiredConverters());
    // Some implementations return their list through emptyList or getEmptyList instead of
    // getRequiredConverters. The map stores whatever list each method returns.
    _typeConvertersMap.put(PostOfficeFeedbackDao.class, PostOfficeFeedbackDao_Impl.emptyList());
    _typeConvertersMap.put(PostOfficeMistakeDao.class, PostOfficeMistakeDao_Impl.emptyList());
    _typeConvertersMap.put(UserTrackedItemsDao.class, UserTrackedItemsDao_Impl.emptyList());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getEmptyList());
    _typeConvertersMap.put(TrackedGeofenceDao.class, TrackedGeofenceDao_Impl.getEmptyList());
    _typeConvertersMap.put(AutoFillDao.class, AutoFillDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentAutoFillDao.class, RecentAutoFillDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PostalCodeDao.class, PostalCodeDao_Impl.emptyList());
    _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrackedItemsFiltersDao.class, TrackedItemsFiltersDao_Impl.getEmptyList());
    _typeConvertersMap.put(TrackedItemDetailsLocalTemporaryDao.class, TrackedItemDetailsLocalTemporaryDao_Impl.getEmptyList());
    _typeConvertersMap.put(AdvBannersDao.class, AdvBannersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SumkAdvBannersDao.class, SumkAdvBannersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoriesDao.class, StoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SumkStoriesDao.class, SumkStoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConsolidatedDeliveriesDao.class, ConsolidatedDeliveriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClaimsDao.class, ClaimsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentsCallbacksDao.class, PaymentsCallbacksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SuggestsDao.class, SuggestsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeSectionsDao.class, HomeSectionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationsDao.class, NotificationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CalendarEventsDao.class, CalendarEventsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Lazily builds AdvBannersDao_Impl once under the database lock and then returns the cached
  // object without locking.
  @Override
  public AdvBannersDao getAdvBannersDao() {
    if (_advBannersDao != null) {
      return _advBannersDao;
    } else {
      synchronized(this) {
        if(_advBannersDao == null) {
          _advBannersDao = new AdvBannersDao_Impl(this);
        }
        return _advBannersDao;
      }
    }
  }

  // Cached AutoFillDao. A null field sends the caller into the synchronized block, where the field
  // is checked again before the single instance is created.
  @Override
  public AutoFillDao getAutoFillDao() {
    if (_autoFillDao != null) {
      return _autoFillDao;
    } else {
      synchronized(this) {
        if(_autoFillDao == null) {
          _autoFillDao = new AutoFillDao_Impl(this);
        }
        return _autoFillDao;
      }
    }
  }

  // Returns the one CalendarEventsDao_Impl for this database and builds it on the first call. The
  // volatile field publishes it to other threads.
  @Override
  public CalendarEventsDao getCalendarEventsDao() {
    if (_calendarEventsDao != null) {
      return _calendarEventsDao;
    } else {
      synchronized(this) {
        if(_calendarEventsDao == null) {
          _calendarEventsDao = new CalendarEventsDao_Impl(this);
        }
        return _calendarEventsDao;
      }
    }
  }

  // Same double-checked pattern as the other getters, backed by _chatDao. Concurrent first calls
  // end up sharing one ChatDao_Impl.
  @Override
  public ChatDao getChatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  // Lazy access to ClaimsDao. Construction happens at most once per database instance, and later
  // calls skip the lock.
  @Override
  public ClaimsDao getClaimsDao() {
    if (_claimsDao != null) {
      return _claimsDao;
    } else {
      synchronized(this) {
        if(_claimsDao == null) {
          _claimsDao = new ClaimsDao_Impl(this);
        }
        return _claimsDao;
      }
    }
  }

  // Builds ConsolidatedDeliveriesDao_Impl with this database on first use and caches it in the
  // volatile field for every later caller.
  @Override
  public ConsolidatedDeliveriesDao getConsolidatedDeliveriesDao() {
    if (_consolidatedDeliveriesDao != null) {
      return _consolidatedDeliveriesDao;
    } else {
      synchronized(this) {
        if(_consolidatedDeliveriesDao == null) {
          _consolidatedDeliveriesDao = new ConsolidatedDeliveriesDao_Impl(this);
        }
        return _consolidatedDeliveriesDao;
      }
    }
  }

  // Returns the shared FiltersTrackedItemsDao_Impl. An unlocked null check is followed by a locked
  // re-check, so a racing thread never replaces an instance that is already set.
  @Override
  public FiltersTrackedItemsDao getFiltersTrackedItemsDao() {
    if (_filtersTrackedItemsDao != null) {
      return _filtersTrackedItemsDao;
    } else {
      synchronized(this) {
        if(_filtersTrackedItemsDao == null) {
          _filtersTrackedItemsDao = new FiltersTrackedItemsDao_Impl(this);
        }
        return _filtersTrackedItemsDao;
      }
    }
  }

  // Cached HomeSectionsDao, created on the first request while holding the monitor of this object,
  // which it shares with every other DAO getter here.
  @Override
  public HomeSectionsDao getHomeSectionsDao() {
    if (_homeSectionsDao != null) {
      return _homeSectionsDao;
    } else {
      synchronized(this) {
        if(_homeSectionsDao == null) {
          _homeSectionsDao = new HomeSectionsDao_Impl(this);
        }
        return _homeSectionsDao;
      }
    }
  }

  // Lazily creates NotificationsDao_Impl once. Later calls return the same object straight from
  // the volatile field.
  @Override
  public NotificationsDao getNotificationsDao() {
    if (_notificationsDao != null) {
      return _notificationsDao;
    } else {
      synchronized(this) {
        if(_notificationsDao == null) {
          _notificationsDao = new NotificationsDao_Impl(this);
        }
        return _notificationsDao;
      }
    }
  }

  // Returns the single PaymentsCallbacksDao_Impl for this database, using the same lock, re-check
  // and assign sequence as the other DAO getters.
  @Override
  public PaymentsCallbacksDao getPaymentsCallbacksDao() {
    if (_paymentsCallbacksDao != null) {
      return _paymentsCallbacksDao;
    } else {
      synchronized(this) {
        if(_paymentsCallbacksDao == null) {
          _paymentsCallbacksDao = new PaymentsCallbacksDao_Impl(this);
        }
        return _paymentsCallbacksDao;
      }
    }
  }
}
