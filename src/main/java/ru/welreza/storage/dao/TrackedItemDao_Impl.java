/*
 * Implements TrackedItemDao on Room's driver-level SQLiteStatement API, storing each tracked item
 * as a tracked_item row and its optional details as a tracked_item_detail row keyed by the same
 * barcode and userId. Writes go through insert and update adapters that all call the two bind
 * helpers, so a column's place in the SQL strings and its bind index must stay in step. Reads go
 * through the two entity statement converters, which find columns by name, so the same code reads
 * plain tracked_item rows and rows of the join. Blocking calls run in DBUtil.performBlocking,
 * writes inside a transaction, while Flowable queries re-run through RxRoom whenever a table they
 * name changes. JSON, date, enum and number conversions are handed to the two Converters fields.
 */
package ru.welreza.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;
import io.reactivex.Flowable;
import java.lang.Class;
import java.lang.IllegalArgumentException;
import java.lang.Long;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import ru.welreza.entities.ti.Converters;
import ru.welreza.entities.ti.OmsShelfLifeExtendButtonStatus;
import ru.welreza.entities.ti.TrackedItem;
import ru.welreza.entities.ti.TrackedItemDetail;
import ru.welreza.entities.ti.TrackedItemDetailStorage;
import ru.welreza.entities.ti.TrackedItemPreviewStorage;
import ru.welreza.entities.ti.TrackedItemStorage;

/**
 * TrackedItemDao over the version-62 schema that Database_Impl creates. The DAO's SQL names the
 * tables shpi_previews, shpi_details and shpi, which that schema does not hold; the statements
 * here read and write its tables instead: shpi_previews is tracked_item, shpi_details is
 * tracked_item_detail, and shpi (an item with its details) is tracked_item LEFT JOIN
 * tracked_item_detail on (barcode, userId). The shpi queries' ORDER BY consolidatedPostalCode is
 * left out: no table has that column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackedItemDao_Impl implements TrackedItemDao {
  // USING merges the two key columns, so SELECT * over this join returns barcode and userId once,
  // taken from tracked_item, and an unqualified barcode resolves to that single column. The two
  // tables share no other column name, so a lookup by name in the converters finds exactly one
  // column. Being a LEFT JOIN, an item without a details row still appears, with every
  // tracked_item_detail column NULL.
  private static final String SHPI = "tracked_item LEFT JOIN tracked_item_detail USING (barcode, userId)";

  // Every query and write runs against this database, through performBlocking for blocking calls
  // and RxRoom.createFlowable for observed ones.
  private final RoomDatabase __db;

  // tracked_item insert with OR IGNORE: a row whose key clashes with a stored one is skipped and
  // the stored row stays as it was. Used by insertAll.
  private final EntityInsertAdapter<TrackedItemPreviewStorage> __insertAdapterOfTrackedItemPreviewStorage;

  // Converters for the entity types: JSON for the nested objects and lists, text for enums and
  // dates, and the BigInteger parse of sortOrderWeight on the read side.
  private final Converters __converters = new Converters();

  // A second Converters class from the storage package, used here only for BigDecimal to Double
  // (forPayment) and Set to String (complaintsToUpdate), both ways.
  private final ru.welreza.storage.room.Converters __roomConverters = new ru.welreza.storage.room.Converters();

  // tracked_item insert with OR REPLACE: a clashing row is replaced by the new one. Used by
  // upsertItems.
  private final EntityInsertAdapter<TrackedItemPreviewStorage> __insertAdapterOfTrackedItemPreviewStorage_1;

  // tracked_item insert with OR ABORT: a clashing row makes the statement fail with a constraint
  // error instead of changing anything. Used by insertPreview.
  private final EntityInsertAdapter<TrackedItemPreviewStorage> __insertAdapterOfTrackedItemPreviewStorage_2;

  // tracked_item_detail insert with OR IGNORE, shared by insertDetails and
  // insertAllPreviewDetails; a details row whose key already exists is left untouched.
  private final EntityInsertAdapter<TrackedItemDetailStorage> __insertAdapterOfTrackedItemDetailStorage;

  // tracked_item_detail insert with OR REPLACE, used by upsertDetails so that fresh details
  // overwrite stored ones.
  private final EntityInsertAdapter<TrackedItemDetailStorage> __insertAdapterOfTrackedItemDetailStorage_1;

  // Update of a whole tracked_item row found by barcode and userId; used by update and
  // updateItems.
  private final EntityDeleteOrUpdateAdapter<TrackedItemPreviewStorage> __updateAdapterOfTrackedItemPreviewStorage;

  // Only builds the adapters; no statement is prepared until a DAO method runs. All tracked_item
  // adapters bind through __bindTrackedItemPreviewStorage and both detail adapters through
  // __bindTrackedItemDetailStorage, so a column added to one SQL string has to be added to every
  // string of that table and to its bind helper at the same index.
  public TrackedItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTrackedItemPreviewStorage = new EntityInsertAdapter<TrackedItemPreviewStorage>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Columns are listed in bind-index order: barcode is parameter 1, userId 23 and
        // declarationClarification 68, matching the 68 question marks.
        return "INSERT OR IGNORE INTO `tracked_item` (`barcode`,`itemName`,`itemType`,`createDate`,`firstHistoryItem`,`lastHistoryItem`,`isRated`,`rating`,`isHasEuv`,`forPayment`,`customsPaymentStatus`,`isLetter`,`isAutoAdded`,`shortCommonParcelDescription`,`endStorageDate`,`groupStatus`,`isViewed`,`lastOperationViewed`,`lastOperationViewedDate`,`showAutoAddMarker`,`storageTime`,`isShowDescriptionForEmptyHistory`,`userId`,`created`,`deleted`,`nameUpdated`,`ratingUpdated`,`customsPaymentMade`,`synced`,`complaints`,`deliveries`,`delivery`,`invoices`,`complaintsToUpdate`,`untrackable`,`forcedArchive`,`forcedArchiveDate`,`statusGroup`,`sortOrderWeight`,`actualStatusGroup`,`blankF7`,`formless`,`showInstruction`,`formlessInfo`,`isPaymentUponReceipt`,`ezpInfo`,`e22State`,`commonRate`,`commonRatingLight`,`canCancelDelivery`,`humanRole`,`storageStatus`,`storageTimeStatus`,`interlinearStatus`,`canceledDelivery`,`title`,`complexCode`,`currentDelivery`,`payOnlineInfo`,`complexType`,`complexShouldPickUpGroup`,`groupInfo`,`deliveryProcessing`,`currentPartnerDeliveryPreview`,`currentPartnerPickupPreview`,`shelfLifeOrderStatus`,`omsOrderId`,`declarationClarification`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final TrackedItemPreviewStorage entity) {
        __bindTrackedItemPreviewStorage(statement, entity);
      }
    };
    this.__insertAdapterOfTrackedItemPreviewStorage_1 = new EntityInsertAdapter<TrackedItemPreviewStorage>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column list and order as the OR IGNORE statement; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `tracked_item` (`barcode`,`itemName`,`itemType`,`createDate`,`firstHistoryItem`,`lastHistoryItem`,`isRated`,`rating`,`isHasEuv`,`forPayment`,`customsPaymentStatus`,`isLetter`,`isAutoAdded`,`shortCommonParcelDescription`,`endStorageDate`,`groupStatus`,`isViewed`,`lastOperationViewed`,`lastOperationViewedDate`,`showAutoAddMarker`,`storageTime`,`isShowDescriptionForEmptyHistory`,`userId`,`created`,`deleted`,`nameUpdated`,`ratingUpdated`,`customsPaymentMade`,`synced`,`complaints`,`deliveries`,`delivery`,`invoices`,`complaintsToUpdate`,`untrackable`,`forcedArchive`,`forcedArchiveDate`,`statusGroup`,`sortOrderWeight`,`actualStatusGroup`,`blankF7`,`formless`,`showInstruction`,`formlessInfo`,`isPaymentUponReceipt`,`ezpInfo`,`e22State`,`commonRate`,`commonRatingLight`,`canCancelDelivery`,`humanRole`,`storageStatus`,`storageTimeStatus`,`interlinearStatus`,`canceledDelivery`,`title`,`complexCode`,`currentDelivery`,`payOnlineInfo`,`complexType`,`complexShouldPickUpGroup`,`groupInfo`,`deliveryProcessing`,`currentPartnerDeliveryPreview`,`currentPartnerPickupPreview`,`shelfLifeOrderStatus`,`omsOrderId`,`declarationClarification`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final TrackedItemPreviewStorage entity) {
        __bindTrackedItemPreviewStorage(statement, entity);
      }
    };
    this.__insertAdapterOfTrackedItemPreviewStorage_2 = new EntityInsertAdapter<TrackedItemPreviewStorage>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column list and order as the other two tracked_item inserts.
        return "INSERT OR ABORT INTO `tracked_item` (`barcode`,`itemName`,`itemType`,`createDate`,`firstHistoryItem`,`lastHistoryItem`,`isRated`,`rating`,`isHasEuv`,`forPayment`,`customsPaymentStatus`,`isLetter`,`isAutoAdded`,`shortCommonParcelDescription`,`endStorageDate`,`groupStatus`,`isViewed`,`lastOperationViewed`,`lastOperationViewedDate`,`showAutoAddMarker`,`storageTime`,`isShowDescriptionForEmptyHistory`,`userId`,`created`,`deleted`,`nameUpdated`,`ratingUpdated`,`customsPaymentMade`,`synced`,`complaints`,`deliveries`,`delivery`,`invoices`,`complaintsToUpdate`,`untrackable`,`forcedArchive`,`forcedArchiveDate`,`statusGroup`,`sortOrderWeight`,`actualStatusGroup`,`blankF7`,`formless`,`showInstruction`,`formlessInfo`,`isPaymentUponReceipt`,`ezpInfo`,`e22State`,`commonRate`,`commonRatingLight`,`canCancelDelivery`,`humanRole`,`storageStatus`,`storageTimeStatus`,`interlinearStatus`,`canceledDelivery`,`title`,`complexCode`,`currentDelivery`,`payOnlineInfo`,`complexType`,`complexShouldPickUpGroup`,`groupInfo`,`deliveryProcessing`,`currentPartnerDeliveryPreview`,`currentPartnerPickupPreview`,`shelfLifeOrderStatus`,`omsOrderId`,`declarationClarification`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final TrackedItemPreviewStorage entity) {
        __bindTrackedItemPreviewStorage(statement, entity);
      }
    };
    this.__insertAdapterOfTrackedItemDetailStorage = new EntityInsertAdapter<TrackedItemDetailStorage>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Forty-four columns, matching the indexes of __bindTrackedItemDetailStorage: barcode 1,
        // userId 2, hasUzeuv 44.
        return "INSERT OR IGNORE INTO `tracked_item_detail` (`barcode`,`userId`,`historyItems`,`groupHistory`,`deadlineDelivery`,`payOnlineDetails`,`paymentUponReceiptCost`,`payedInvoices`,`deliveredTimeInfo`,`notificationBarcode`,`commonParcelDescription`,`sourceBarcode`,`blankF22`,`storageStatusEx`,`emsBooking`,`emsPickup`,`ezpPaymentInfo`,`promoAvailable`,`promoValue`,`currentPartnerDeliveryDetail`,`currentPartnerPickupDetail`,`deliveryEmsCourier`,`showOfficeBookingButton`,`epoaAvailable`,`orderDeepLink`,`canShelfLifeBeExtended`,`shelfLifeExtendButtonStatus`,`completeness`,`completenessShortMsg`,`completenessLongMsg`,`emsCourierOmsOrders`,`deliveryStatus`,`mailTypeName`,`insuranceValue`,`weight`,`dimensions`,`sender`,`recipient`,`destinationAddress`,`autoAddInfo`,`withDiscount`,`showWeightInfo`,`typeOfDelivery`,`hasUzeuv`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final TrackedItemDetailStorage entity) {
        __bindTrackedItemDetailStorage(statement, entity);
      }
    };
    this.__insertAdapterOfTrackedItemDetailStorage_1 = new EntityInsertAdapter<TrackedItemDetailStorage>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column list as the OR IGNORE details insert; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `tracked_item_detail` (`barcode`,`userId`,`historyItems`,`groupHistory`,`deadlineDelivery`,`payOnlineDetails`,`paymentUponReceiptCost`,`payedInvoices`,`deliveredTimeInfo`,`notificationBarcode`,`commonParcelDescription`,`sourceBarcode`,`blankF22`,`storageStatusEx`,`emsBooking`,`emsPickup`,`ezpPaymentInfo`,`promoAvailable`,`promoValue`,`currentPartnerDeliveryDetail`,`currentPartnerPickupDetail`,`deliveryEmsCourier`,`showOfficeBookingButton`,`epoaAvailable`,`orderDeepLink`,`canShelfLifeBeExtended`,`shelfLifeExtendButtonStatus`,`completeness`,`completenessShortMsg`,`completenessLongMsg`,`emsCourierOmsOrders`,`deliveryStatus`,`mailTypeName`,`insuranceValue`,`weight`,`dimensions`,`sender`,`recipient`,`destinationAddress`,`autoAddInfo`,`withDiscount`,`showWeightInfo`,`typeOfDelivery`,`hasUzeuv`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final TrackedItemDetailStorage entity) {
        __bindTrackedItemDetailStorage(statement, entity);
      }
    };
    this.__updateAdapterOfTrackedItemPreviewStorage = new EntityDeleteOrUpdateAdapter<TrackedItemPreviewStorage>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list fills parameters 1 to 68 in the same order as the inserts, barcode and
        // userId included, so the key columns are rewritten with the values they are found by; the
        // WHERE clause adds parameters 69 and 70.
        return "UPDATE OR ABORT `tracked_item` SET `barcode` = ?,`itemName` = ?,`itemType` = ?,`createDate` = ?,`firstHistoryItem` = ?,`lastHistoryItem` = ?,`isRated` = ?,`rating` = ?,`isHasEuv` = ?,`forPayment` = ?,`customsPaymentStatus` = ?,`isLetter` = ?,`isAutoAdded` = ?,`shortCommonParcelDescription` = ?,`endStorageDate` = ?,`groupStatus` = ?,`isViewed` = ?,`lastOperationViewed` = ?,`lastOperationViewedDate` = ?,`showAutoAddMarker` = ?,`storageTime` = ?,`isShowDescriptionForEmptyHistory` = ?,`userId` = ?,`created` = ?,`deleted` = ?,`nameUpdated` = ?,`ratingUpdated` = ?,`customsPaymentMade` = ?,`synced` = ?,`complaints` = ?,`deliveries` = ?,`delivery` = ?,`invoices` = ?,`complaintsToUpdate` = ?,`untrackable` = ?,`forcedArchive` = ?,`forcedArchiveDate` = ?,`statusGroup` = ?,`sortOrderWeight` = ?,`actualStatusGroup` = ?,`blankF7` = ?,`formless` = ?,`showInstruction` = ?,`formlessInfo` = ?,`isPaymentUponReceipt` = ?,`ezpInfo` = ?,`e22State` = ?,`commonRate` = ?,`commonRatingLight` = ?,`canCancelDelivery` = ?,`humanRole` = ?,`storageStatus` = ?,`storageTimeStatus` = ?,`interlinearStatus` = ?,`canceledDelivery` = ?,`title` = ?,`complexCode` = ?,`currentDelivery` = ?,`payOnlineInfo` = ?,`complexType` = ?,`complexShouldPickUpGroup` = ?,`groupInfo` = ?,`deliveryProcessing` = ?,`currentPartnerDeliveryPreview` = ?,`currentPartnerPickupPreview` = ?,`shelfLifeOrderStatus` = ?,`omsOrderId` = ?,`declarationClarification` = ? WHERE `barcode` = ? AND `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final TrackedItemPreviewStorage entity) {
        // Binds the 68 SET parameters; the two lines below then fill the WHERE parameters, so
        // these indexes depend on the SET list keeping exactly 68 columns.
        __bindTrackedItemPreviewStorage(statement, entity);
        // Parameter 69 is the barcode the row is found by.
        statement.bindText(69, entity.getBarcode());
        // Parameter 70 is the userId, so the update only touches the row of this user.
        statement.bindLong(70, entity.getUserId());
      }
    };
  }

  // Runs the inserts in one write transaction and returns one row id per entity, in list order; a
  // row skipped by OR IGNORE gives -1 instead of an id.
  @Override
  public List<Long> insertAll(final List<TrackedItemPreviewStorage> data) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfTrackedItemPreviewStorage.insertAndReturnIdsList(_connection, data);
    });
  }

  // Writable, in a transaction: a failure in any row rolls back the whole list.
  @Override
  public void upsertItems(final List<TrackedItemPreviewStorage> data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTrackedItemPreviewStorage_1.insert(_connection, data);
      return null;
    });
  }

  // Returns the new row's id; a clash with a stored row makes OR ABORT throw, and the surrounding
  // transaction is rolled back.
  @Override
  public long insertPreview(final TrackedItemPreviewStorage data) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfTrackedItemPreviewStorage_2.insertAndReturnId(_connection, data);
    });
  }

  // Details that clash with stored rows are skipped without notice; upsertDetails is the call that
  // overwrites them.
  @Override
  public void insertDetails(final List<TrackedItemDetailStorage> data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTrackedItemDetailStorage.insert(_connection, data);
      return null;
    });
  }

  // Same OR IGNORE adapter as insertDetails, but returns one id per entity, -1 where a row was
  // skipped.
  @Override
  public List<Long> insertAllPreviewDetails(final List<TrackedItemDetailStorage> details) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfTrackedItemDetailStorage.insertAndReturnIdsList(_connection, details);
    });
  }

  // handleMultiple runs the update once per entity inside this transaction; an entity with no
  // matching barcode and userId changes nothing and raises no error.
  @Override
  public void updateItems(final List<TrackedItemPreviewStorage> data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfTrackedItemPreviewStorage.handleMultiple(_connection, data);
      return null;
    });
  }

  // Single-entity form of updateItems; the count of changed rows is not returned.
  @Override
  public void update(final TrackedItemPreviewStorage data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfTrackedItemPreviewStorage.handle(_connection, data);
      return null;
    });
  }

  // The interface's default body runs inside the write transaction opened here; the lambda's
  // connection is not passed to it, the default body works through the DAO's own methods.
  @Override
  public void deleteItemsAndDetails(final List<String> barcodes) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      TrackedItemDao.super.deleteItemsAndDetails(barcodes);
      return null;
    });
  }

  // OR REPLACE: a details row with the same key is replaced as a whole, so every column takes the
  // new entity's value, nulls included.
  @Override
  public void upsertDetails(final List<TrackedItemDetailStorage> details) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTrackedItemDetailStorage_1.insert(_connection, details);
      return null;
    });
  }

  // Wraps the interface's default method in one write transaction, like deleteItemsAndDetails.
  @Override
  public void upsertItemsWithDetails(final List<TrackedItemStorage> entities) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      TrackedItemDao.super.upsertItemsWithDetails(entities);
      return null;
    });
  }

  // Same wrapping as upsertItemsWithDetails, around the interface's default insert.
  @Override
  public void insertItemsWithDetails(final List<TrackedItemStorage> entities) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      TrackedItemDao.super.insertItemsWithDetails(entities);
      return null;
    });
  }

  // Each of the user's tracked_item rows, with its details where they exist and null details
  // otherwise.
  @Override
  public Flowable<List<TrackedItemStorage>> getAllItems(final long userId) {
    final String _sql = "SELECT * FROM " + SHPI + " WHERE tracked_item.userId = ?";
    // Both join tables are named, so a write to either one makes the query run again and emit a
    // fresh list; false means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"tracked_item", "tracked_item_detail"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, userId);
        final List<TrackedItemStorage> _result = new ArrayList<TrackedItemStorage>();
        while (_stmt.step()) {
          // The whole joined row is read by name, preview and details from the same statement.
          _result.add(__readTrackedItemStorage(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<TrackedItemStorage> observeItem(final long userId, final String barcode) {
    // Filters by user first, then barcode; the parameter order differs from __ITEM_SQL's, which
    // takes the barcode first.
    final String _sql = "SELECT * FROM " + SHPI + " WHERE tracked_item.userId = ? AND tracked_item.barcode = ? LIMIT 1";
    return RxRoom.createFlowable(__db, false, new String[] {"tracked_item", "tracked_item_detail"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, userId);
        _stmt.bindText(2, barcode);
        // No row gives null, and the Flowable emits nothing for it.
        return _stmt.step() ? __readTrackedItemStorage(_stmt) : null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observed form of getItem; like observeItem, a missing row yields null from the query, and
  // nothing is emitted for it.
  @Override
  public Flowable<TrackedItemStorage> getItemFlowable(final String barcode, final long userId) {
    return RxRoom.createFlowable(__db, false, new String[] {"tracked_item", "tracked_item_detail"}, (_connection) -> {
      // The statement is prepared here and closed by __queryItem.
      return __queryItem(_connection.prepare(__ITEM_SQL), barcode, userId);
    });
  }

  // Read-only, outside a transaction; returns null when the user has no item with this barcode.
  @Override
  public TrackedItemStorage getItem(final String barcode, final long userId) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      return __queryItem(_connection.prepare(__ITEM_SQL), barcode, userId);
    });
  }

  // Parameter 1 is the barcode and 2 the userId, the order __queryItem binds in; its unqualified
  // barcode is the merged USING column.
  private static final String __ITEM_SQL = "SELECT * FROM " + SHPI + " WHERE tracked_item.barcode = ? AND tracked_item.userId = ? ORDER BY barcode ASC LIMIT 1";

  // Takes ownership of the statement it is given and closes it, so each caller must prepare a
  // fresh one per call. Returns the first joined row, or null when the query finds none.
  private TrackedItemStorage __queryItem(final SQLiteStatement _stmt, final String barcode, final long userId) {
    try {
      _stmt.bindText(1, barcode);
      _stmt.bindLong(2, userId);
      return _stmt.step() ? __readTrackedItemStorage(_stmt) : null;
    } finally {
      _stmt.close();
    }
  }

  // Barcodes of every user's items, since the query has no userId filter; read-only, outside a
  // transaction.
  @Override
  public List<String> getAllBarcodes() {
    final String _sql = "SELECT barcode FROM tracked_item";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        return __readStrings(_stmt);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<String> getBarcodesByUser(final long userId) {
    // Only the barcodes stored for this user, in no set order since the query has no ORDER BY.
    final String _sql = "SELECT barcode FROM tracked_item WHERE userId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, userId);
        return __readStrings(_stmt);
      } finally {
        _stmt.close();
      }
    });
  }

  // Reads column 0 of every remaining row; a NULL barcode becomes a null entry rather than being
  // dropped. The caller keeps ownership of the statement and closes it.
  private static List<String> __readStrings(final SQLiteStatement _stmt) {
    final List<String> _result = new ArrayList<String>();
    while (_stmt.step()) {
      _result.add(_stmt.isNull(0) ? null : _stmt.getText(0));
    }
    return _result;
  }

  @Override
  public void deleteAll() {
    // shpi is an item with its details: the details go first, since tracked_item_detail's
    // foreign key points at tracked_item.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The statement is closed by __execute after its single step.
      __execute(_connection.prepare("DELETE FROM tracked_item_detail"));
      __execute(_connection.prepare("DELETE FROM tracked_item"));
      return null;
    });
  }

  // Matches the barcodes across all users, since the SQL has no userId condition, and touches only
  // tracked_item; details rows go through deleteDetails.
  @Override
  public void deleteItems(final List<String> barcodes) {
    __deleteByBarcodes("DELETE FROM tracked_item WHERE barcode IN (", barcodes);
  }

  // Soft delete: the rows stay and only their deleted flag becomes 1, which the readers map to
  // true. The helper runs whatever statement prefix it is given, update included.
  @Override
  public void markDeleted(final List<String> barcodes) {
    __deleteByBarcodes("UPDATE tracked_item SET deleted = 1 WHERE barcode IN (", barcodes);
  }

  // Removes details rows for the barcodes across all users; the tracked_item rows are not touched.
  @Override
  public void deleteDetails(final List<String> barcodes) {
    __deleteByBarcodes("DELETE FROM tracked_item_detail WHERE barcode IN (", barcodes);
  }

  // Builds the IN list with one placeholder per barcode before opening the transaction: three
  // barcodes give the prefix followed by ?,?,? and a closing bracket. The whole statement then
  // runs in one write transaction.
  private void __deleteByBarcodes(final String _prefix, final List<String> barcodes) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(_prefix);
    final int _inputSize = barcodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite parameters are 1-based, so the first barcode binds to 1.
        int _argIndex = 1;
        for (String _item : barcodes) {
          if (_item == null) {
            // NULL never compares equal in SQL, so a null barcode in the list matches no row.
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // A single step runs the DELETE or UPDATE; it returns no rows to step through.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empties tracked_item for all users; details rows are not deleted by this statement.
  @Override
  public void deleteAllPreviews() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __execute(_connection.prepare("DELETE FROM tracked_item"));
      return null;
    });
  }

  // Runs a statement that returns no rows and closes it even when the step throws.
  private static void __execute(final SQLiteStatement _stmt) {
    try {
      _stmt.step();
    } finally {
      _stmt.close();
    }
  }

  // Reads tracked_item alone, without details; null when no row matches this barcode and user.
  @Override
  public TrackedItemPreviewStorage getPreview(final String barcode, final long userId) {
    final String _sql = "SELECT * FROM tracked_item WHERE barcode = ? AND userId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, barcode);
        _stmt.bindLong(2, userId);
        return _stmt.step() ? __entityStatementConverter_ruWelrezaEntitiesTiTrackedItemPreviewStorage(_stmt) : null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking list of the user's previews without their details; empty when the user has none.
  @Override
  public List<TrackedItemPreviewStorage> getItems(final long userId) {
    final String _sql = "SELECT * FROM tracked_item WHERE userId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, userId);
        final List<TrackedItemPreviewStorage> _result = new ArrayList<TrackedItemPreviewStorage>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_ruWelrezaEntitiesTiTrackedItemPreviewStorage(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observes tracked_item only, so a change limited to tracked_item_detail does not make it emit
  // again.
  @Override
  public Flowable<List<TrackedItem>> getPreviews(final long userId) {
    final String _sql = "SELECT * FROM tracked_item WHERE userId = ?";
    return RxRoom.createFlowable(__db, false, new String[] {"tracked_item"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, userId);
        return __readTrackedItems(_stmt);
      } finally {
        _stmt.close();
      }
    });
  }

  // Keeps the user's items whose barcode appears in filters_tracked_items under this filter value;
  // both tables are watched, so changing a filter's membership re-emits the list.
  @Override
  public Flowable<List<TrackedItem>> getPreviewsByFilter(final long userId, final String filter) {
    final String _sql = "SELECT * FROM tracked_item WHERE userId = ? AND barcode IN (SELECT barcode FROM filters_tracked_items WHERE filters = ?)";
    return RxRoom.createFlowable(__db, false, new String[] {"tracked_item", "filters_tracked_items"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, userId);
        _stmt.bindText(2, filter);
        return __readTrackedItems(_stmt);
      } finally {
        _stmt.close();
      }
    });
  }

  // Each row is read into storage form first and then copied onto a new TrackedItem; the caller
  // owns the statement and closes it.
  private List<TrackedItem> __readTrackedItems(final SQLiteStatement _stmt) {
    final List<TrackedItem> _result = new ArrayList<TrackedItem>();
    while (_stmt.step()) {
      final TrackedItem _item = new TrackedItem();
      // The field copy leaves isPaymentUponReceipt out; only getDetails sets it, on
      // TrackedItemDetail.
      __setTrackedItemFields(_item, __entityStatementConverter_ruWelrezaEntitiesTiTrackedItemPreviewStorage(_stmt));
      _result.add(_item);
    }
    return _result;
  }

  // Joined rows of one item turned into TrackedItemDetail, preview fields first and details fields
  // on top.
  @Override
  public Flowable<List<TrackedItemDetail>> getDetails(final String barcode, final long userId) {
    final String _sql = "SELECT * FROM " + SHPI + " WHERE tracked_item.barcode = ? AND tracked_item.userId = ?";
    return RxRoom.createFlowable(__db, false, new String[] {"tracked_item", "tracked_item_detail"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, barcode);
        _stmt.bindLong(2, userId);
        final List<TrackedItemDetail> _result = new ArrayList<TrackedItemDetail>();
        while (_stmt.step()) {
          final TrackedItemStorage _row = __readTrackedItemStorage(_stmt);
          final TrackedItemDetail _item = new TrackedItemDetail();
          __setTrackedItemFields(_item, _row.getPreview());
          // __setTrackedItemFields does not copy isPaymentUponReceipt, so it is set here for the
          // detail form.
          _item.setPaymentUponReceipt(_row.getPreview().isPaymentUponReceipt());
          // With no details row, the detail fields keep whatever values a new TrackedItemDetail
          // starts with.
          if (_row.getDetails() != null) {
            __setTrackedItemDetailFields(_item, _row.getDetails());
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // No converter has to be supplied from outside: both Converters instances are created in this
  // class's own fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * One row of the shpi join: the preview, and its details where tracked_item_detail holds a row
   * for it (blankF22 is NOT NULL there, so it reads null only where the join found none).
   */
  private TrackedItemStorage __readTrackedItemStorage(@NonNull final SQLiteStatement statement) {
    final int _columnIndexOfBlankF22 = SQLiteStatementUtil.getColumnIndex(statement, "blankF22");
    final TrackedItemDetailStorage _tmpDetails;
    if (_columnIndexOfBlankF22 == -1 || statement.isNull(_columnIndexOfBlankF22)) {
      _tmpDetails = null;
    } else {
      _tmpDetails = __entityStatementConverter_ruWelrezaEntitiesTiTrackedItemDetailStorage(statement);
    }
    // The preview is always built from the row; only the details part depends on the blankF22 test
    // above.
    return new TrackedItemStorage(__entityStatementConverter_ruWelrezaEntitiesTiTrackedItemPreviewStorage(statement), _tmpDetails);
  }

  /**
   * The stored row's columns onto TrackedItem's fields: those of the same name, and the renamed
   * ones as data's BaseTrackedItemEntityMapper and TrackedItemDetailEntityMapper pair them (isRated
   * is rated, isHasEuv hasEuv, forcedArchive forcedArchived, the pickup preview partnerDeliveryAlt).
   */
  private void __setTrackedItemFields(final TrackedItem item, final TrackedItemPreviewStorage row) {
    item.setTitle(row.getTitle());
    item.setComplexCode(row.getComplexCode());
    item.setComplexType(row.getComplexType());
    item.setComplexShouldPickUpGroup(row.getComplexShouldPickUpGroup());
    item.setBarcode(row.getBarcode());
    item.setItemName(row.getItemName());
    item.setItemType(row.getItemType());
    item.setCreateDate(row.getCreateDate());
    item.setEndStorageDate(row.getEndStorageDate());
    // A NULL storageTime reads as 0 rather than null.
    item.setStorageTime(row.getStorageTime() == null ? 0 : row.getStorageTime());
    item.setLastHistoryItem(row.getLastHistoryItem());
    item.setFirstHistoryItem(row.getFirstHistoryItem());
    item.setRated(row.isRated());
    // A NULL rating reads as 0 rather than null.
    item.setRating(row.getRating() == null ? 0 : row.getRating());
    item.setForPayment(row.getForPayment());
    item.setCustomsPaymentStatus(row.getCustomsPaymentStatus());
    item.setComplaints(row.getComplaints());
    item.setDeliveries(row.getDeliveries());
    item.setDelivery(row.getDelivery());
    item.setInvoices(row.getInvoices());
    item.setLetter(row.isLetter());
    item.setAutoAdded(row.isAutoAdded());
    // A NULL showAutoAddMarker reads as false.
    item.setShowAutoAddMarker(row.getShowAutoAddMarker() != null && row.getShowAutoAddMarker());
    item.setDeleted(row.getDeleted());
    item.setHasEuv(row.isHasEuv());
    item.setGroupStatus(row.getGroupStatus());
    // The stored shortCommonParcelDescription becomes the item's short description.
    item.setShortDescription(row.getShortCommonParcelDescription());
    item.setShowDescriptionForEmptyHistory(row.isShowDescriptionForEmptyHistory());
    item.setBlankF7(row.getBlankF7());
    item.setFormless(row.getFormless());
    item.setShowInstruction(row.getShowInstruction());
    item.setPayOnlineInfo(row.getPayOnlineInfo());
    item.setFormlessInfo(row.getFormlessInfo());
    item.setUntrackable(row.getUntrackable());
    item.setCanCancelDelivery(row.getCanCancelDelivery());
    item.setForcedArchived(row.getForcedArchive());
    item.setForcedArchivedDate(row.getForcedArchiveDate());
    item.setStatusGroup(row.getStatusGroup());
    item.setActualStatusGroup(row.getActualStatusGroup());
    // sortOrderWeight is stored as text and turned into a BigInteger only here, on the way to
    // TrackedItem.
    item.setSortOrderWeight(__converters.parseBigInteger(row.getSortOrderWeight()));
    item.setEzpInfo(row.getEzpInfo());
    item.setE22State(row.getE22State());
    item.setCommonRate(row.getCommonRate());
    item.setCommonRatingLight(row.getCommonRatingLight());
    item.setStorageStatus(row.getStorageStatus());
    item.setStorageTimeStatus(row.getStorageTimeStatus());
    item.setInterlinearStatus(row.getInterlinearStatus());
    item.setCanceledDelivery(row.getCanceledDelivery());
    item.setGroupInfo(row.getGroupInfo());
    item.setDeliveryProcessing(row.getDeliveryProcessing());
    item.setCurrentDelivery(row.getCurrentDelivery());
    item.setCurrentPartnerDeliveryPreview(row.getCurrentPartnerDeliveryPreview());
    // The pickup preview column lands on partnerDeliveryAlt, the one tracked_item field here whose
    // name differs entirely.
    item.setPartnerDeliveryAlt(row.getCurrentPartnerPickupPreview());
    item.setShelfLifeOrderStatus(row.getShelfLifeOrderStatus());
    item.setOmsOrderId(row.getOmsOrderId());
    item.setDeclarationClarification(row.getDeclarationClarification());
  }

  /**
   * The details row onto TrackedItemDetail, paired as data's TrackedItemDetailEntityMapper pairs
   * the same values (groupHistory is additionalItems, commonParcelDescription description, …).
   */
  private void __setTrackedItemDetailFields(final TrackedItemDetail item, final TrackedItemDetailStorage details) {
    // History items and, on the next line, the group history, both read from JSON columns by the
    // details converter.
    item.setHistoryItems(details.getHistoryItems());
    item.setAdditionalItems(details.getGroupHistory());
    item.setDeadlineDelivery(details.getDeadlineDelivery());
    item.setPayOnlineDetails(details.getPayOnlineDetails());
    // paymentUponReceiptCost becomes the detail's additional amount.
    item.setAdditionalAmount(details.getPaymentUponReceiptCost());
    item.setPayedInvoices(details.getPayedInvoices());
    item.setDeliveredTimeInfo(details.getDeliveredTimeInfo());
    item.setNotificationBarcode(details.getNotificationBarcode());
    item.setDescription(details.getCommonParcelDescription());
    item.setSourceBarcode(details.getSourceBarcode());
    item.setBlankF22(details.getBlankF22());
    item.setStorageStatusEx(details.getStorageStatusEx());
    item.setEmsBookingInfo(details.getEmsBooking());
    item.setPickupInfo(details.getEmsPickup());
    item.setEzpPenaltyPaymentInfo(details.getEzpPaymentInfo());
    item.setPromoAvailable(details.getPromoAvailable());
    item.setPromoValue(details.getPromoValue());
    item.setCurrentPartnerDeliveryDetail(details.getCurrentPartnerDeliveryDetail());
    item.setCurrentPartnerPickupDetail(details.getCurrentPartnerPickupDetail());
    item.setDeliveryEmsCourierAvailable(details.getDeliveryEmsCourier());
    item.setShowOfficeBookingButton(details.getShowOfficeBookingButton());
    // A NULL epoaAvailable reads as false; every other details value is copied as read.
    item.setEpoaAvailable(details.getEpoaAvailable() != null && details.getEpoaAvailable());
    item.setOrderDeepLink(details.getOrderDeepLink());
    item.setCanShelfLifeBeExtended(details.getCanShelfLifeBeExtended());
    item.setShelfLifeExtendButtonStatus(details.getShelfLifeExtendButtonStatus());
    item.setCompleteness(details.getCompleteness());
    item.setCompletenessShortMsg(details.getCompletenessShortMsg());
    item.setCompletenessLongMsg(details.getCompletenessLongMsg());
    item.setEmsCourierOmsOrders(details.getEmsCourierOmsOrders());
    // The details column deliveryStatus becomes detailDeliveryStatus, keeping it apart from the
    // preview's own delivery fields.
    item.setDetailDeliveryStatus(details.getDeliveryStatus());
    item.setMailTypeName(details.getMailTypeName());
    item.setInsuranceValue(details.getInsuranceValue());
    item.setWeight(details.getWeight());
    item.setDimensions(details.getDimensions());
    item.setSender(details.getSender());
    item.setRecipient(details.getRecipient());
    item.setDestinationAddress(details.getDestinationAddress());
    item.setAutoAddInfo(details.getAutoAddInfo());
    item.setWithDiscount(details.getWithDiscount());
    item.setShowWeightInfo(details.getShowWeightInfo());
    item.setTypeOfDelivery(details.getTypeOfDelivery());
    item.setHasUzeuv(details.getHasUzeuv());
  }

  // Fills parameters 1 to 44 in the column order of both details inserts; a null value of any kind
  // binds SQL NULL through the helpers below.
  private void __bindTrackedItemDetailStorage(@NonNull final SQLiteStatement statement, @NonNull final TrackedItemDetailStorage entity) {
    __bindText(statement, 1, entity.getBarcode());
    __bindLong(statement, 2, entity.getUserId());
    // Lists and nested objects are stored as JSON text and parsed back by the matching parse
    // methods of the details converter.
    __bindText(statement, 3, __converters.trackedItemHistoryListToJson(entity.getHistoryItems()));
    __bindText(statement, 4, __converters.groupHistoryListToJson(entity.getGroupHistory()));
    __bindText(statement, 5, __converters.deadlineDeliveryToJson(entity.getDeadlineDelivery()));
    __bindText(statement, 6, __converters.commonPaymentInfoToJson(entity.getPayOnlineDetails()));
    __bindDouble(statement, 7, entity.getPaymentUponReceiptCost());
    __bindText(statement, 8, __converters.payedInvoiceListToJson(entity.getPayedInvoices()));
    __bindText(statement, 9, __converters.trackedItemDeliveredTimeInfoToJson(entity.getDeliveredTimeInfo()));
    __bindText(statement, 10, entity.getNotificationBarcode());
    __bindText(statement, 11, entity.getCommonParcelDescription());
    __bindText(statement, 12, entity.getSourceBarcode());
    // Booleans are stored as 1, 0 or NULL; the reader turns NULL back into false.
    __bindBoolean(statement, 13, entity.getBlankF22());
    __bindText(statement, 14, entity.getStorageStatusEx());
    __bindText(statement, 15, __converters.emsBookingInfoToJson(entity.getEmsBooking()));
    __bindText(statement, 16, __converters.emsPickupInfoToJson(entity.getEmsPickup()));
    __bindText(statement, 17, __converters.trackedItemEzpPenaltyInfoToJson(entity.getEzpPaymentInfo()));
    __bindBoolean(statement, 18, entity.getPromoAvailable());
    __bindDouble(statement, 19, entity.getPromoValue());
    __bindText(statement, 20, __converters.currentPartnerDeliveryToJson(entity.getCurrentPartnerDeliveryDetail()));
    __bindText(statement, 21, __converters.currentPartnerDeliveryToJson(entity.getCurrentPartnerPickupDetail()));
    __bindBoolean(statement, 22, entity.getDeliveryEmsCourier());
    __bindBoolean(statement, 23, entity.getShowOfficeBookingButton());
    __bindBoolean(statement, 24, entity.getEpoaAvailable());
    __bindText(statement, 25, entity.getOrderDeepLink());
    __bindBoolean(statement, 26, entity.getCanShelfLifeBeExtended());
    // A null status binds NULL; any other value binds its constant's name, which the enum
    // converter below maps back.
    __bindText(statement, 27, entity.getShelfLifeExtendButtonStatus() == null ? null : __OmsShelfLifeExtendButtonStatus_enumToString(entity.getShelfLifeExtendButtonStatus()));
    __bindBoolean(statement, 28, entity.getCompleteness());
    __bindText(statement, 29, entity.getCompletenessShortMsg());
    __bindText(statement, 30, entity.getCompletenessLongMsg());
    __bindText(statement, 31, __converters.omsOrdersResponseToJson(entity.getEmsCourierOmsOrders()));
    __bindText(statement, 32, entity.getDeliveryStatus());
    __bindText(statement, 33, entity.getMailTypeName());
    __bindDouble(statement, 34, entity.getInsuranceValue());
    // weight is bound as a long and read back through __integer, which narrows it to int.
    __bindLong(statement, 35, entity.getWeight());
    __bindText(statement, 36, __converters.parcelDimensionsToJson(entity.getDimensions()));
    __bindText(statement, 37, entity.getSender());
    __bindText(statement, 38, entity.getRecipient());
    __bindText(statement, 39, entity.getDestinationAddress());
    __bindText(statement, 40, entity.getAutoAddInfo());
    __bindBoolean(statement, 41, entity.getWithDiscount());
    __bindBoolean(statement, 42, entity.getShowWeightInfo());
    __bindText(statement, 43, entity.getTypeOfDelivery());
    __bindBoolean(statement, 44, entity.getHasUzeuv());
  }

  // Fills parameters 1 to 68 for all three tracked_item inserts and the SET part of the update, in
  // their shared column order.
  private void __bindTrackedItemPreviewStorage(@NonNull final SQLiteStatement statement, @NonNull final TrackedItemPreviewStorage entity) {
    __bindText(statement, 1, entity.getBarcode());
    __bindText(statement, 2, entity.getItemName());
    // Enums, dates and nested objects go through __converters as text, each read back by the
    // matching parse method in the preview converter.
    __bindText(statement, 3, __converters.trackedItemTypeToString(entity.getItemType()));
    __bindText(statement, 4, __converters.formatDateTime(entity.getCreateDate()));
    __bindText(statement, 5, __converters.trackedItemHistoryToJson(entity.getFirstHistoryItem()));
    __bindText(statement, 6, __converters.trackedItemHistoryToJson(entity.getLastHistoryItem()));
    __bindBoolean(statement, 7, entity.isRated());
    __bindLong(statement, 8, entity.getRating());
    __bindBoolean(statement, 9, entity.isHasEuv());
    // forPayment is a BigDecimal, stored as a double through __roomConverters and read back into a
    // BigDecimal the same way.
    __bindDouble(statement, 10, __roomConverters.bigDecimalToDouble(entity.getForPayment()));
    __bindText(statement, 11, __converters.customsPaymentStatusToString(entity.getCustomsPaymentStatus()));
    __bindBoolean(statement, 12, entity.isLetter());
    __bindBoolean(statement, 13, entity.isAutoAdded());
    __bindText(statement, 14, entity.getShortCommonParcelDescription());
    __bindText(statement, 15, __converters.formatDateTime(entity.getEndStorageDate()));
    __bindText(statement, 16, __converters.groupStatusToJson(entity.getGroupStatus()));
    __bindBoolean(statement, 17, entity.isViewed());
    __bindBoolean(statement, 18, entity.getLastOperationViewed());
    __bindText(statement, 19, entity.getLastOperationViewedDate());
    __bindBoolean(statement, 20, entity.getShowAutoAddMarker());
    __bindLong(statement, 21, entity.getStorageTime());
    __bindBoolean(statement, 22, entity.isShowDescriptionForEmptyHistory());
    // userId is parameter 23 here; the update additionally binds it at 70 for its WHERE clause.
    __bindLong(statement, 23, entity.getUserId());
    __bindBoolean(statement, 24, entity.getCreated());
    __bindBoolean(statement, 25, entity.getDeleted());
    __bindBoolean(statement, 26, entity.getNameUpdated());
    __bindBoolean(statement, 27, entity.getRatingUpdated());
    __bindBoolean(statement, 28, entity.getCustomsPaymentMade());
    __bindBoolean(statement, 29, entity.getSynced());
    __bindText(statement, 30, __converters.complaintListToJson(entity.getComplaints()));
    __bindText(statement, 31, __converters.deliveryListToJson(entity.getDeliveries()));
    __bindText(statement, 32, __converters.deliveryToJson(entity.getDelivery()));
    __bindText(statement, 33, __converters.trackedItemInvoiceListToJson(entity.getInvoices()));
    // The complaintsToUpdate set is stored as a single string by __roomConverters.
    __bindText(statement, 34, __roomConverters.setToString(entity.getComplaintsToUpdate()));
    __bindBoolean(statement, 35, entity.getUntrackable());
    __bindBoolean(statement, 36, entity.getForcedArchive());
    __bindText(statement, 37, __converters.formatDateTime(entity.getForcedArchiveDate()));
    __bindText(statement, 38, __converters.statusGroupToString(entity.getStatusGroup()));
    // Bound as plain text; it only becomes a BigInteger when copied onto TrackedItem.
    __bindText(statement, 39, entity.getSortOrderWeight());
    __bindText(statement, 40, entity.getActualStatusGroup());
    __bindBoolean(statement, 41, entity.getBlankF7());
    __bindBoolean(statement, 42, entity.getFormless());
    __bindBoolean(statement, 43, entity.getShowInstruction());
    __bindText(statement, 44, __converters.trackedItemFormlessInfoToJson(entity.getFormlessInfo()));
    __bindBoolean(statement, 45, entity.isPaymentUponReceipt());
    __bindText(statement, 46, __converters.trackedItemEzpInfoToJson(entity.getEzpInfo()));
    __bindText(statement, 47, entity.getE22State());
    __bindText(statement, 48, __converters.trackedItemCommonRateToJson(entity.getCommonRate()));
    // commonRatingLight uses the same converter as commonRate at 48.
    __bindText(statement, 49, __converters.trackedItemCommonRateToJson(entity.getCommonRatingLight()));
    __bindBoolean(statement, 50, entity.getCanCancelDelivery());
    __bindText(statement, 51, entity.getHumanRole());
    __bindText(statement, 52, entity.getStorageStatus());
    __bindText(statement, 53, entity.getStorageTimeStatus());
    __bindText(statement, 54, entity.getInterlinearStatus());
    __bindText(statement, 55, __converters.canceledDeliveryToJson(entity.getCanceledDelivery()));
    __bindText(statement, 56, entity.getTitle());
    __bindText(statement, 57, entity.getComplexCode());
    __bindText(statement, 58, __converters.currentDeliveryToJson(entity.getCurrentDelivery()));
    __bindText(statement, 59, __converters.commonPaymentInfoToJson(entity.getPayOnlineInfo()));
    __bindText(statement, 60, __converters.complexTypeToVarchar(entity.getComplexType()));
    __bindBoolean(statement, 61, entity.getComplexShouldPickUpGroup());
    __bindText(statement, 62, __converters.groupInfoToJson(entity.getGroupInfo()));
    __bindBoolean(statement, 63, entity.getDeliveryProcessing());
    __bindText(statement, 64, __converters.currentPartnerDeliveryToJson(entity.getCurrentPartnerDeliveryPreview()));
    __bindText(statement, 65, __converters.currentPartnerDeliveryToJson(entity.getCurrentPartnerPickupPreview()));
    __bindText(statement, 66, __converters.shelfLifeOrderStatusToString(entity.getShelfLifeOrderStatus()));
    __bindText(statement, 67, entity.getOmsOrderId());
    __bindBoolean(statement, 68, entity.getDeclarationClarification());
  }

  // Builds a preview from the columns named in the statement, so it works on SELECT * from
  // tracked_item alone and on the join alike. Arguments follow the TrackedItemPreviewStorage
  // constructor's order, not the statement's column order.
  @NonNull
  TrackedItemPreviewStorage __entityStatementConverter_ruWelrezaEntitiesTiTrackedItemPreviewStorage(@NonNull final SQLiteStatement statement) {
    return new TrackedItemPreviewStorage(
        __text(statement, "barcode"),
        __text(statement, "itemName"),
        __converters.parseTrackedItemType(__text(statement, "itemType")),
        __converters.parseDateTime(__text(statement, "createDate")),
        __converters.parseTrackedItemHistory(__text(statement, "firstHistoryItem")),
        __converters.parseTrackedItemHistory(__text(statement, "lastHistoryItem")),
        __boolean(statement, "isRated"),
        __integer(statement, "rating"),
        __boolean(statement, "isHasEuv"),
        __roomConverters.doubleToBigDecimal(__double(statement, "forPayment")),
        __converters.parseCustomsPaymentStatus(__text(statement, "customsPaymentStatus")),
        __boolean(statement, "isLetter"),
        __boolean(statement, "isAutoAdded"),
        __text(statement, "shortCommonParcelDescription"),
        __converters.parseDateTime(__text(statement, "endStorageDate")),
        __converters.parseGroupStatus(__text(statement, "groupStatus")),
        __boolean(statement, "isViewed"),
        __boolean(statement, "lastOperationViewed"),
        __text(statement, "lastOperationViewedDate"),
        __nullableBoolean(statement, "showAutoAddMarker"),
        __integer(statement, "storageTime"),
        __boolean(statement, "isShowDescriptionForEmptyHistory"),
        __long(statement, "userId"),
        __boolean(statement, "created"),
        __boolean(statement, "deleted"),
        __boolean(statement, "nameUpdated"),
        __boolean(statement, "ratingUpdated"),
        __boolean(statement, "customsPaymentMade"),
        __boolean(statement, "synced"),
        __converters.parseComplaintList(__text(statement, "complaints")),
        __converters.parseDeliveryList(__text(statement, "deliveries")),
        __converters.parseDelivery(__text(statement, "delivery")),
        __converters.parseTrackedItemInvoiceList(__text(statement, "invoices")),
        __roomConverters.stringToSet(__text(statement, "complaintsToUpdate")),
        __boolean(statement, "untrackable"),
        __boolean(statement, "forcedArchive"),
        __converters.parseDateTime(__text(statement, "forcedArchiveDate")),
        __converters.parseStatusGroup(__text(statement, "statusGroup")),
        __text(statement, "sortOrderWeight"),
        __text(statement, "actualStatusGroup"),
        __boolean(statement, "blankF7"),
        __boolean(statement, "formless"),
        __boolean(statement, "showInstruction"),
        __converters.parseTrackedItemFormlessInfo(__text(statement, "formlessInfo")),
        __boolean(statement, "isPaymentUponReceipt"),
        __converters.parseTrackedItemEzpInfo(__text(statement, "ezpInfo")),
        __text(statement, "e22State"),
        __converters.parseTrackedItemCommonRate(__text(statement, "commonRate")),
        __converters.parseTrackedItemCommonRate(__text(statement, "commonRatingLight")),
        __boolean(statement, "canCancelDelivery"),
        __text(statement, "humanRole"),
        __text(statement, "storageStatus"),
        __text(statement, "storageTimeStatus"),
        __text(statement, "interlinearStatus"),
        __converters.parseCanceledDelivery(__text(statement, "canceledDelivery")),
        __text(statement, "title"),
        __text(statement, "complexCode"),
        __converters.parseCurrentDelivery(__text(statement, "currentDelivery")),
        __converters.parseCommonPaymentInfo(__text(statement, "payOnlineInfo")),
        __converters.varcharToComplexType(__text(statement, "complexType")),
        __nullableBoolean(statement, "complexShouldPickUpGroup"),
        __converters.parseGroupInfo(__text(statement, "groupInfo")),
        __nullableBoolean(statement, "deliveryProcessing"),
        __converters.parseCurrentPartnerDelivery(__text(statement, "currentPartnerDeliveryPreview")),
        __converters.parseCurrentPartnerDelivery(__text(statement, "currentPartnerPickupPreview")),
        __converters.parseShelfLifeOrderStatus(__text(statement, "shelfLifeOrderStatus")),
        __text(statement, "omsOrderId"),
        __nullableBoolean(statement, "declarationClarification"));
  }

  // Reads details from a join row; barcode and userId come from the merged USING columns, which
  // equal tracked_item's values. Only called after __readTrackedItemStorage found a details row.
  @NonNull
  TrackedItemDetailStorage __entityStatementConverter_ruWelrezaEntitiesTiTrackedItemDetailStorage(@NonNull final SQLiteStatement statement) {
    return new TrackedItemDetailStorage(
        __text(statement, "barcode"),
        __long(statement, "userId"),
        __converters.parseTrackedItemHistoryList(__text(statement, "historyItems")),
        __converters.parseGroupHistoryList(__text(statement, "groupHistory")),
        __converters.parseDeadlineDelivery(__text(statement, "deadlineDelivery")),
        __converters.parseCommonPaymentInfo(__text(statement, "payOnlineDetails")),
        __double(statement, "paymentUponReceiptCost"),
        __converters.parsePayedInvoiceList(__text(statement, "payedInvoices")),
        __converters.parseTrackedItemDeliveredTimeInfo(__text(statement, "deliveredTimeInfo")),
        __text(statement, "notificationBarcode"),
        __text(statement, "commonParcelDescription"),
        __text(statement, "sourceBarcode"),
        __boolean(statement, "blankF22"),
        __text(statement, "storageStatusEx"),
        __converters.parseEmsBookingInfo(__text(statement, "emsBooking")),
        __converters.parseEmsPickupInfo(__text(statement, "emsPickup")),
        __converters.parseTrackedItemEzpPenaltyInfo(__text(statement, "ezpPaymentInfo")),
        __boolean(statement, "promoAvailable"),
        __double(statement, "promoValue"),
        __converters.parseCurrentPartnerDelivery(__text(statement, "currentPartnerDeliveryDetail")),
        __converters.parseCurrentPartnerDelivery(__text(statement, "currentPartnerPickupDetail")),
        __boolean(statement, "deliveryEmsCourier"),
        __boolean(statement, "showOfficeBookingButton"),
        __nullableBoolean(statement, "epoaAvailable"),
        __text(statement, "orderDeepLink"),
        __boolean(statement, "canShelfLifeBeExtended"),
        __OmsShelfLifeExtendButtonStatus_stringToEnum(__text(statement, "shelfLifeExtendButtonStatus")),
        __boolean(statement, "completeness"),
        __text(statement, "completenessShortMsg"),
        __text(statement, "completenessLongMsg"),
        __converters.parseOmsOrdersResponse(__text(statement, "emsCourierOmsOrders")),
        __text(statement, "deliveryStatus"),
        __text(statement, "mailTypeName"),
        __double(statement, "insuranceValue"),
        __integer(statement, "weight"),
        __converters.parseParcelDimensions(__text(statement, "dimensions")),
        __text(statement, "sender"),
        __text(statement, "recipient"),
        __text(statement, "destinationAddress"),
        __text(statement, "autoAddInfo"),
        __boolean(statement, "withDiscount"),
        __boolean(statement, "showWeightInfo"),
        __text(statement, "typeOfDelivery"),
        __boolean(statement, "hasUzeuv"));
  }

  // Column readers of the entity statement converters: a column the statement does not return
  // (-1) or a NULL reads as null, or as false/0 for the NOT NULL flags and numbers.
  private static String __text(@NonNull final SQLiteStatement statement, @NonNull final String column) {
    // getColumnIndex returns -1 for a name the statement's result does not contain.
    final int _index = SQLiteStatementUtil.getColumnIndex(statement, column);
    return _index == -1 || statement.isNull(_index) ? null : statement.getText(_index);
  }

  private static Long __nullableLong(@NonNull final SQLiteStatement statement, @NonNull final String column) {
    final int _index = SQLiteStatementUtil.getColumnIndex(statement, column);
    // getLong is only reached for a column that exists and is not NULL.
    return _index == -1 || statement.isNull(_index) ? null : statement.getLong(_index);
  }

  private static long __long(@NonNull final SQLiteStatement statement, @NonNull final String column) {
    final Long _value = __nullableLong(statement, column);
    // Absent or NULL reads as 0, the value the NOT NULL number and flag columns fall back to.
    return _value == null ? 0L : _value;
  }

  private static Integer __integer(@NonNull final SQLiteStatement statement, @NonNull final String column) {
    final Long _value = __nullableLong(statement, column);
    // The cast keeps the low 32 bits of the stored long, so values inside int range come back
    // unchanged.
    return _value == null ? null : (int) _value.longValue();
  }

  private static Boolean __nullableBoolean(@NonNull final SQLiteStatement statement, @NonNull final String column) {
    final Integer _value = __integer(statement, column);
    // Any nonzero value reads as true: a stored 2 gives true, 0 gives false, NULL gives null.
    return _value == null ? null : _value != 0;
  }

  private static boolean __boolean(@NonNull final SQLiteStatement statement, @NonNull final String column) {
    // Absent or NULL reads as false, any other value as its test against 0.
    return __long(statement, column) != 0L;
  }

  private static Double __double(@NonNull final SQLiteStatement statement, @NonNull final String column) {
    final int _index = SQLiteStatementUtil.getColumnIndex(statement, column);
    // Absent or NULL reads as null; doubles have no zero default here.
    return _index == -1 || statement.isNull(_index) ? null : statement.getDouble(_index);
  }

  // A null value binds SQL NULL; any other string binds as text.
  private static void __bindText(@NonNull final SQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindText(index, value);
    }
  }

  // Takes any Number, so Integer and Long getters share it; the value is widened to a long before
  // binding.
  private static void __bindLong(@NonNull final SQLiteStatement statement, final int index, final Number value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value.longValue());
    }
  }

  private static void __bindBoolean(@NonNull final SQLiteStatement statement, final int index, final Boolean value) {
    // true binds 1, false binds 0 and null binds NULL, the form the boolean readers expect.
    __bindLong(statement, index, value == null ? null : (value ? 1 : 0));
  }

  // A null value binds SQL NULL; any other value binds as a double.
  private static void __bindDouble(@NonNull final SQLiteStatement statement, final int index, final Double value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindDouble(index, value);
    }
  }

  // Maps each constant to its own name, the text the details table stores.
  private String __OmsShelfLifeExtendButtonStatus_enumToString(@NonNull final OmsShelfLifeExtendButtonStatus _value) {
    switch (_value) {
      case ENABLED: return "ENABLED";
      case DISABLED_BY_STATUS: return "DISABLED_BY_STATUS";
      case DISABLED_BY_DAILY_LIMIT: return "DISABLED_BY_DAILY_LIMIT";
      // Reached only by a constant outside the three handled above; the bind then throws and its
      // write fails.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // A NULL column gives a null status, which the details bind turns back into NULL.
  private OmsShelfLifeExtendButtonStatus __OmsShelfLifeExtendButtonStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "ENABLED": return OmsShelfLifeExtendButtonStatus.ENABLED;
      case "DISABLED_BY_STATUS": return OmsShelfLifeExtendButtonStatus.DISABLED_BY_STATUS;
      case "DISABLED_BY_DAILY_LIMIT": return OmsShelfLifeExtendButtonStatus.DISABLED_BY_DAILY_LIMIT;
      // Stored text that names none of the three constants throws, so the whole read of that row
      // fails.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
