/*
 * Reads tracked-item rows for one user id from the Room database and turns each row into storage
 * objects. One path selects that user's tracked_item rows whose synced flag is not 1. It resolves
 * every column index once, maps each row into a TrackedItemPreviewStorage through two converter
 * instances, and the public entry runs it through DBUtil.performBlocking read-only and outside a
 * transaction. The other path joins users with tracked_item and builds a UserStorage for each
 * joined row. For each of those rows it runs two more queries, for preview and detail rows, and
 * hands row mapping to a TrackedItemDao_Impl, all inside one read-only transaction. Every prepared
 * statement is closed in a finally block, and the only shared state is the database handle and two
 * converters, none reassigned after construction.
 */
package ru.welreza.storage.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalDateTime;

import ru.welreza.entities.ti.CanceledDeliveryEntity;
import ru.welreza.entities.ti.CommonPaymentInfo;
import ru.welreza.entities.ti.ComplexType;
import ru.welreza.entities.ti.Converters;
import ru.welreza.entities.ti.CurrentDelivery;
import ru.welreza.entities.ti.CurrentPartnerDelivery;
import ru.welreza.entities.ti.CustomsPaymentStatus;
import ru.welreza.entities.ti.Delivery;
import ru.welreza.entities.ti.GroupInfo;
import ru.welreza.entities.ti.GroupStatus;
import ru.welreza.entities.ti.ShelfLifeOrderStatus;
import ru.welreza.entities.ti.StatusGroup;
import ru.welreza.entities.ti.TrackedItemCommonRate;
import ru.welreza.entities.ti.TrackedItemEzpInfo;
import ru.welreza.entities.ti.TrackedItemFormlessInfo;
import ru.welreza.entities.ti.TrackedItemHistory;
import ru.welreza.entities.ti.TrackedItemDetailStorage;
import ru.welreza.entities.ti.TrackedItemPreviewStorage;
import ru.welreza.entities.ti.TrackedItemType;
import ru.welreza.entities.user.UserStorage;
import ru.welreza.storage.entity.user.UserTrackedItemsStorage;

/**
 * Implements UserTrackedItemsDao over a RoomDatabase passed in from outside. All fields are final
 * and set at construction, so nothing read by one call is kept for the next.
 */
public final class UserTrackedItemsDao_Impl implements UserTrackedItemsDao {
    /**
     * Converter from the entities package. It turns stored text into enums, dates, history
     * entries, lists and nested objects for most non-primitive columns of tracked_item read below.
     */
    private final Converters converters = new Converters();

    /**
     * Written with its full package because the simple name Converters already refers to the
     * imported entities class. In this file it serves only forPayment (Double to BigDecimal) and
     * complaintsToUpdate (text to Set).
     */
    private final ru.welreza.storage.room.Converters roomConverters = new ru.welreza.storage.room.Converters();

    /**
     * Every query runs against this database. Both read methods pass it to DBUtil.performBlocking,
     * and getTrackedItems also hands it to a TrackedItemDao_Impl for row mapping.
     */
    private final RoomDatabase database;

    /**
     * Only stores the database; no statement is prepared and no query runs until one of the read
     * methods is called.
     */
    public UserTrackedItemsDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Maps the unsynced tracked_item rows of one user into TrackedItemPreviewStorage objects on a
     * connection the caller already holds, which getUnsyncedItems supplies. The returned list is
     * raw, but every element added is a TrackedItemPreviewStorage, and a fresh empty ArrayList
     * comes back when no row matches.
     */
    private List readUnsyncedItems(long userId, SQLiteConnection _connection) {
        // The filter "synced != 1" follows SQL comparison rules: a row with synced 0 or 2 is
        // returned and a row with synced 1 is skipped. A row whose synced is NULL is skipped too,
        // because NULL != 1 is not true. Only rows of the bound userId are read.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM tracked_item WHERE userId = ? AND synced != 1");
        // The try/finally closes the prepared statement whether mapping finishes, a converter
        // throws, or a column lookup fails.
        try {
            // Statement parameters are 1-based, so index 1 binds the single "?" of the query,
            // which is userId.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, userId);
            // Every column index is resolved once, before the first step, and reused for every
            // row. getColumnIndexOrThrow throws if a name is absent from the result, so a table
            // lacking any of these columns fails here before any row is mapped.
            int _cursorIndexOfBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode");
            int _cursorIndexOfItemName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemName");
            int _cursorIndexOfItemType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemType");
            int _cursorIndexOfCreateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createDate");
            int _cursorIndexOfFirstHistoryItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstHistoryItem");
            int _cursorIndexOfLastHistoryItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastHistoryItem");
            int _cursorIndexOfIsRated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRated");
            int _cursorIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
            int _cursorIndexOfIsHasEuv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHasEuv");
            int _cursorIndexOfForPayment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forPayment");
            int _cursorIndexOfCustomsPaymentStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customsPaymentStatus");
            int _cursorIndexOfIsLetter = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLetter");
            int _cursorIndexOfIsAutoAdded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAutoAdded");
            int _cursorIndexOfShortCommonParcelDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shortCommonParcelDescription");
            int _cursorIndexOfEndStorageDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endStorageDate");
            int _cursorIndexOfGroupStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupStatus");
            int _cursorIndexOfIsViewed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isViewed");
            int _cursorIndexOfLastOperationViewed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastOperationViewed");
            int _cursorIndexOfLastOperationViewedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastOperationViewedDate");
            int _cursorIndexOfShowAutoAddMarker = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showAutoAddMarker");
            int _cursorIndexOfStorageTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storageTime");
            int _cursorIndexOfIsShowDescriptionForEmptyHistory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShowDescriptionForEmptyHistory");
            int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _cursorIndexOfCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created");
            int _cursorIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
            int _cursorIndexOfNameUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nameUpdated");
            int _cursorIndexOfRatingUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ratingUpdated");
            int _cursorIndexOfCustomsPaymentMade = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customsPaymentMade");
            int _cursorIndexOfSynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "synced");
            int _cursorIndexOfComplaints = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "complaints");
            int _cursorIndexOfDeliveries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deliveries");
            int _cursorIndexOfDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delivery");
            int _cursorIndexOfInvoices = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invoices");
            int _cursorIndexOfComplaintsToUpdate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "complaintsToUpdate");
            int _cursorIndexOfUntrackable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "untrackable");
            int _cursorIndexOfForcedArchive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forcedArchive");
            int _cursorIndexOfForcedArchiveDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forcedArchiveDate");
            int _cursorIndexOfStatusGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusGroup");
            int _cursorIndexOfSortOrderWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrderWeight");
            int _cursorIndexOfActualStatusGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actualStatusGroup");
            int _cursorIndexOfBlankF7 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blankF7");
            int _cursorIndexOfFormless = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formless");
            int _cursorIndexOfShowInstruction = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showInstruction");
            int _cursorIndexOfFormlessInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "formlessInfo");
            int _cursorIndexOfIsPaymentUponReceipt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPaymentUponReceipt");
            int _cursorIndexOfEzpInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ezpInfo");
            int _cursorIndexOfE22State = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "e22State");
            int _cursorIndexOfCommonRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commonRate");
            int _cursorIndexOfCommonRatingLight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commonRatingLight");
            int _cursorIndexOfCanCancelDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "canCancelDelivery");
            int _cursorIndexOfHumanRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "humanRole");
            int _cursorIndexOfStorageStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storageStatus");
            int _cursorIndexOfStorageTimeStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storageTimeStatus");
            int _cursorIndexOfInterlinearStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interlinearStatus");
            int _cursorIndexOfCanceledDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "canceledDelivery");
            int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            int _cursorIndexOfComplexCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "complexCode");
            int _cursorIndexOfCurrentDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentDelivery");
            int _cursorIndexOfPayOnlineInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payOnlineInfo");
            int _cursorIndexOfComplexType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "complexType");
            int _cursorIndexOfComplexShouldPickUpGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "complexShouldPickUpGroup");
            int _cursorIndexOfGroupInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupInfo");
            int _cursorIndexOfDeliveryProcessing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deliveryProcessing");
            int _cursorIndexOfCurrentPartnerDeliveryPreview = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentPartnerDeliveryPreview");
            int _cursorIndexOfCurrentPartnerPickupPreview = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentPartnerPickupPreview");
            int _cursorIndexOfShelfLifeOrderStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shelfLifeOrderStatus");
            int _cursorIndexOfOmsOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "omsOrderId");
            int _cursorIndexOfDeclarationClarification = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "declarationClarification");
            // Collects one object per row in the order SQLite returns them; the query has no ORDER
            // BY, so no particular order is promised.
            List _result = new ArrayList();
            // step() moves to the next row and returns false after the last one, which ends the
            // loop. With no matching rows the body never runs and the empty list is returned.
            while (_stmt.step()) {
                final TrackedItemPreviewStorage _item;
                // Nullable text columns all follow one pattern: isNull is checked first, so a SQL
                // NULL becomes a Java null rather than whatever getText would give for it.
                String _tmpBarcode;
                if (_stmt.isNull(_cursorIndexOfBarcode)) {
                    _tmpBarcode = null;
                } else {
                    _tmpBarcode = _stmt.getText(_cursorIndexOfBarcode);
                }
                String _tmpItemName;
                if (_stmt.isNull(_cursorIndexOfItemName)) {
                    _tmpItemName = null;
                } else {
                    _tmpItemName = _stmt.getText(_cursorIndexOfItemName);
                }
                // Enum-like columns are read as text, with NULL kept as null, and then handed to
                // the converter. What parseTrackedItemType yields for null or unknown text is
                // decided inside Converters, not here.
                final TrackedItemType _tmpItemType;
                final String _tmp;
                if (_stmt.isNull(_cursorIndexOfItemType)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getText(_cursorIndexOfItemType);
                }
                _tmpItemType = converters.parseTrackedItemType(_tmp);
                // createDate, endStorageDate and forcedArchiveDate all go through the same
                // parseDateTime, so they share one stored text format. lastOperationViewedDate, by
                // contrast, stays raw text further down.
                final LocalDateTime _tmpCreateDate;
                final String _tmp_1;
                if (_stmt.isNull(_cursorIndexOfCreateDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _stmt.getText(_cursorIndexOfCreateDate);
                }
                _tmpCreateDate = converters.parseDateTime(_tmp_1);
                // The first and last history entries live in two separate text columns, and both
                // are parsed by parseTrackedItemHistory into the same type.
                final TrackedItemHistory _tmpFirstHistoryItem;
                final String _tmp_2;
                if (_stmt.isNull(_cursorIndexOfFirstHistoryItem)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _stmt.getText(_cursorIndexOfFirstHistoryItem);
                }
                _tmpFirstHistoryItem = converters.parseTrackedItemHistory(_tmp_2);
                final TrackedItemHistory _tmpLastHistoryItem;
                final String _tmp_3;
                if (_stmt.isNull(_cursorIndexOfLastHistoryItem)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _stmt.getText(_cursorIndexOfLastHistoryItem);
                }
                _tmpLastHistoryItem = converters.parseTrackedItemHistory(_tmp_3);
                // Non-nullable flags are read with getLong and no isNull check, cast to int, then
                // compared with 0. A stored 0 gives false and 1 gives true. Because the cast keeps
                // only the low 32 bits, the test runs on those bits.
                final boolean _tmpIsRated;
                final int _tmp_4;
                _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsRated));
                _tmpIsRated = _tmp_4 != 0;
                // Unlike the flags, rating keeps NULL as null. A stored 5 becomes Integer 5
                // through the int cast and autoboxing.
                final Integer _tmpRating;
                if (_stmt.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = (int) (_stmt.getLong(_cursorIndexOfRating));
                }
                // isHasEuv follows the same non-nullable flag pattern as isRated; it has no null
                // state.
                final boolean _tmpIsHasEuv;
                final int _tmp_5;
                _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsHasEuv));
                _tmpIsHasEuv = _tmp_5 != 0;
                // forPayment is read as a REAL into a Double and then turned into a BigDecimal by
                // the room converter. A stored 12.5 arrives as the double 12.5, so the value has
                // passed through double precision before it becomes a BigDecimal. A NULL column
                // passes null to doubleToBigDecimal.
                final BigDecimal _tmpForPayment;
                final Double _tmp_6;
                if (_stmt.isNull(_cursorIndexOfForPayment)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _stmt.getDouble(_cursorIndexOfForPayment);
                }
                _tmpForPayment = roomConverters.doubleToBigDecimal(_tmp_6);
                // customsPaymentStatus is stored as text and parsed by the entities converter,
                // with NULL passed on as null.
                final CustomsPaymentStatus _tmpCustomsPaymentStatus;
                final String _tmp_7;
                if (_stmt.isNull(_cursorIndexOfCustomsPaymentStatus)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _stmt.getText(_cursorIndexOfCustomsPaymentStatus);
                }
                _tmpCustomsPaymentStatus = converters.parseCustomsPaymentStatus(_tmp_7);
                final boolean _tmpIsLetter;
                final int _tmp_8;
                _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfIsLetter));
                _tmpIsLetter = _tmp_8 != 0;
                final boolean _tmpIsAutoAdded;
                final int _tmp_9;
                _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfIsAutoAdded));
                _tmpIsAutoAdded = _tmp_9 != 0;
                final String _tmpShortCommonParcelDescription;
                if (_stmt.isNull(_cursorIndexOfShortCommonParcelDescription)) {
                    _tmpShortCommonParcelDescription = null;
                } else {
                    _tmpShortCommonParcelDescription = _stmt.getText(_cursorIndexOfShortCommonParcelDescription);
                }
                final LocalDateTime _tmpEndStorageDate;
                final String _tmp_10;
                if (_stmt.isNull(_cursorIndexOfEndStorageDate)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _stmt.getText(_cursorIndexOfEndStorageDate);
                }
                _tmpEndStorageDate = converters.parseDateTime(_tmp_10);
                // groupStatus is parsed into a GroupStatus, while the later actualStatusGroup
                // column is kept as plain text.
                final GroupStatus _tmpGroupStatus;
                final String _tmp_11;
                if (_stmt.isNull(_cursorIndexOfGroupStatus)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _stmt.getText(_cursorIndexOfGroupStatus);
                }
                _tmpGroupStatus = converters.parseGroupStatus(_tmp_11);
                final boolean _tmpIsViewed;
                final int _tmp_12;
                _tmp_12 = (int) (_stmt.getLong(_cursorIndexOfIsViewed));
                _tmpIsViewed = _tmp_12 != 0;
                final boolean _tmpLastOperationViewed;
                final int _tmp_13;
                _tmp_13 = (int) (_stmt.getLong(_cursorIndexOfLastOperationViewed));
                _tmpLastOperationViewed = _tmp_13 != 0;
                // This date column is not parsed: the text is passed to the constructor as it is
                // stored, unlike the LocalDateTime columns.
                final String _tmpLastOperationViewedDate;
                if (_stmt.isNull(_cursorIndexOfLastOperationViewedDate)) {
                    _tmpLastOperationViewedDate = null;
                } else {
                    _tmpLastOperationViewedDate = _stmt.getText(_cursorIndexOfLastOperationViewedDate);
                }
                // Nullable flags keep three states. NULL gives null, 0 gives false, and any other
                // int gives true; for example a stored 1 gives Boolean.TRUE.
                // complexShouldPickUpGroup, deliveryProcessing and declarationClarification repeat
                // this pattern.
                final Boolean _tmpShowAutoAddMarker;
                final Integer _tmp_14;
                if (_stmt.isNull(_cursorIndexOfShowAutoAddMarker)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = (int) (_stmt.getLong(_cursorIndexOfShowAutoAddMarker));
                }
                _tmpShowAutoAddMarker = _tmp_14 == null ? null : _tmp_14 != 0;
                // storageTime is a nullable integer: NULL stays null, otherwise the long is cast
                // to int before boxing.
                final Integer _tmpStorageTime;
                if (_stmt.isNull(_cursorIndexOfStorageTime)) {
                    _tmpStorageTime = null;
                } else {
                    _tmpStorageTime = (int) (_stmt.getLong(_cursorIndexOfStorageTime));
                }
                final boolean _tmpIsShowDescriptionForEmptyHistory;
                final int _tmp_15;
                _tmp_15 = (int) (_stmt.getLong(_cursorIndexOfIsShowDescriptionForEmptyHistory));
                _tmpIsShowDescriptionForEmptyHistory = _tmp_15 != 0;
                // userId is read as a full long with no int cast and no null check, the same width
                // that was bound into the query.
                final long _tmpUserId;
                _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
                final boolean _tmpCreated;
                final int _tmp_16;
                _tmp_16 = (int) (_stmt.getLong(_cursorIndexOfCreated));
                _tmpCreated = _tmp_16 != 0;
                final boolean _tmpDeleted;
                final int _tmp_17;
                _tmp_17 = (int) (_stmt.getLong(_cursorIndexOfDeleted));
                _tmpDeleted = _tmp_17 != 0;
                final boolean _tmpNameUpdated;
                final int _tmp_18;
                _tmp_18 = (int) (_stmt.getLong(_cursorIndexOfNameUpdated));
                _tmpNameUpdated = _tmp_18 != 0;
                final boolean _tmpRatingUpdated;
                final int _tmp_19;
                _tmp_19 = (int) (_stmt.getLong(_cursorIndexOfRatingUpdated));
                _tmpRatingUpdated = _tmp_19 != 0;
                final boolean _tmpCustomsPaymentMade;
                final int _tmp_20;
                _tmp_20 = (int) (_stmt.getLong(_cursorIndexOfCustomsPaymentMade));
                _tmpCustomsPaymentMade = _tmp_20 != 0;
                // synced is mapped like the other flags. Combined with the query filter, a row
                // stored with 0 maps to false, while a row stored with 2 passes "synced != 1" and
                // still maps to true.
                final boolean _tmpSynced;
                final int _tmp_21;
                _tmp_21 = (int) (_stmt.getLong(_cursorIndexOfSynced));
                _tmpSynced = _tmp_21 != 0;
                // complaints, deliveries and invoices are each one text column that the converter
                // expands into a whole list. The lists are raw, so their element types are set by
                // Converters.
                final List _tmpComplaints;
                final String _tmp_22;
                if (_stmt.isNull(_cursorIndexOfComplaints)) {
                    _tmp_22 = null;
                } else {
                    _tmp_22 = _stmt.getText(_cursorIndexOfComplaints);
                }
                _tmpComplaints = converters.parseComplaintList(_tmp_22);
                final List _tmpDeliveries;
                final String _tmp_23;
                if (_stmt.isNull(_cursorIndexOfDeliveries)) {
                    _tmp_23 = null;
                } else {
                    _tmp_23 = _stmt.getText(_cursorIndexOfDeliveries);
                }
                _tmpDeliveries = converters.parseDeliveryList(_tmp_23);
                // delivery is a single nested object parsed from its own text column, separate
                // from the deliveries list above.
                final Delivery _tmpDelivery;
                final String _tmp_24;
                if (_stmt.isNull(_cursorIndexOfDelivery)) {
                    _tmp_24 = null;
                } else {
                    _tmp_24 = _stmt.getText(_cursorIndexOfDelivery);
                }
                _tmpDelivery = converters.parseDelivery(_tmp_24);
                final List _tmpInvoices;
                final String _tmp_25;
                if (_stmt.isNull(_cursorIndexOfInvoices)) {
                    _tmp_25 = null;
                } else {
                    _tmp_25 = _stmt.getText(_cursorIndexOfInvoices);
                }
                _tmpInvoices = converters.parseTrackedItemInvoiceList(_tmp_25);
                // complaintsToUpdate is the only collection parsed by the room converter's
                // stringToSet rather than the entities converter, so its stored format follows
                // that class.
                final Set _tmpComplaintsToUpdate;
                final String _tmp_26;
                if (_stmt.isNull(_cursorIndexOfComplaintsToUpdate)) {
                    _tmp_26 = null;
                } else {
                    _tmp_26 = _stmt.getText(_cursorIndexOfComplaintsToUpdate);
                }
                _tmpComplaintsToUpdate = roomConverters.stringToSet(_tmp_26);
                final boolean _tmpUntrackable;
                final int _tmp_27;
                _tmp_27 = (int) (_stmt.getLong(_cursorIndexOfUntrackable));
                _tmpUntrackable = _tmp_27 != 0;
                final boolean _tmpForcedArchive;
                final int _tmp_28;
                _tmp_28 = (int) (_stmt.getLong(_cursorIndexOfForcedArchive));
                _tmpForcedArchive = _tmp_28 != 0;
                // forcedArchiveDate is parsed with the same parseDateTime as createDate; a NULL
                // column reaches the converter as null.
                final LocalDateTime _tmpForcedArchiveDate;
                final String _tmp_29;
                if (_stmt.isNull(_cursorIndexOfForcedArchiveDate)) {
                    _tmp_29 = null;
                } else {
                    _tmp_29 = _stmt.getText(_cursorIndexOfForcedArchiveDate);
                }
                _tmpForcedArchiveDate = converters.parseDateTime(_tmp_29);
                // statusGroup is parsed into a StatusGroup, while sortOrderWeight and
                // actualStatusGroup below are passed on as raw text.
                final StatusGroup _tmpStatusGroup;
                final String _tmp_30;
                if (_stmt.isNull(_cursorIndexOfStatusGroup)) {
                    _tmp_30 = null;
                } else {
                    _tmp_30 = _stmt.getText(_cursorIndexOfStatusGroup);
                }
                _tmpStatusGroup = converters.parseStatusGroup(_tmp_30);
                final String _tmpSortOrderWeight;
                if (_stmt.isNull(_cursorIndexOfSortOrderWeight)) {
                    _tmpSortOrderWeight = null;
                } else {
                    _tmpSortOrderWeight = _stmt.getText(_cursorIndexOfSortOrderWeight);
                }
                final String _tmpActualStatusGroup;
                if (_stmt.isNull(_cursorIndexOfActualStatusGroup)) {
                    _tmpActualStatusGroup = null;
                } else {
                    _tmpActualStatusGroup = _stmt.getText(_cursorIndexOfActualStatusGroup);
                }
                final boolean _tmpBlankF7;
                final int _tmp_31;
                _tmp_31 = (int) (_stmt.getLong(_cursorIndexOfBlankF7));
                _tmpBlankF7 = _tmp_31 != 0;
                final boolean _tmpFormless;
                final int _tmp_32;
                _tmp_32 = (int) (_stmt.getLong(_cursorIndexOfFormless));
                _tmpFormless = _tmp_32 != 0;
                final boolean _tmpShowInstruction;
                final int _tmp_33;
                _tmp_33 = (int) (_stmt.getLong(_cursorIndexOfShowInstruction));
                _tmpShowInstruction = _tmp_33 != 0;
                // formlessInfo and ezpInfo are nested objects stored as text, each with its own
                // parse method in the entities converter.
                final TrackedItemFormlessInfo _tmpFormlessInfo;
                final String _tmp_34;
                if (_stmt.isNull(_cursorIndexOfFormlessInfo)) {
                    _tmp_34 = null;
                } else {
                    _tmp_34 = _stmt.getText(_cursorIndexOfFormlessInfo);
                }
                _tmpFormlessInfo = converters.parseTrackedItemFormlessInfo(_tmp_34);
                final boolean _tmpIsPaymentUponReceipt;
                final int _tmp_35;
                _tmp_35 = (int) (_stmt.getLong(_cursorIndexOfIsPaymentUponReceipt));
                _tmpIsPaymentUponReceipt = _tmp_35 != 0;
                final TrackedItemEzpInfo _tmpEzpInfo;
                final String _tmp_36;
                if (_stmt.isNull(_cursorIndexOfEzpInfo)) {
                    _tmp_36 = null;
                } else {
                    _tmp_36 = _stmt.getText(_cursorIndexOfEzpInfo);
                }
                _tmpEzpInfo = converters.parseTrackedItemEzpInfo(_tmp_36);
                // e22State is kept as plain text with no conversion.
                final String _tmpE22State;
                if (_stmt.isNull(_cursorIndexOfE22State)) {
                    _tmpE22State = null;
                } else {
                    _tmpE22State = _stmt.getText(_cursorIndexOfE22State);
                }
                // commonRate and commonRatingLight are both parsed by parseTrackedItemCommonRate,
                // so both columns hold the same type in the same stored format.
                final TrackedItemCommonRate _tmpCommonRate;
                final String _tmp_37;
                if (_stmt.isNull(_cursorIndexOfCommonRate)) {
                    _tmp_37 = null;
                } else {
                    _tmp_37 = _stmt.getText(_cursorIndexOfCommonRate);
                }
                _tmpCommonRate = converters.parseTrackedItemCommonRate(_tmp_37);
                final TrackedItemCommonRate _tmpCommonRatingLight;
                final String _tmp_38;
                if (_stmt.isNull(_cursorIndexOfCommonRatingLight)) {
                    _tmp_38 = null;
                } else {
                    _tmp_38 = _stmt.getText(_cursorIndexOfCommonRatingLight);
                }
                _tmpCommonRatingLight = converters.parseTrackedItemCommonRate(_tmp_38);
                final boolean _tmpCanCancelDelivery;
                final int _tmp_39;
                _tmp_39 = (int) (_stmt.getLong(_cursorIndexOfCanCancelDelivery));
                _tmpCanCancelDelivery = _tmp_39 != 0;
                // humanRole, storageStatus, storageTimeStatus and interlinearStatus are all plain
                // nullable text, passed on without parsing.
                final String _tmpHumanRole;
                if (_stmt.isNull(_cursorIndexOfHumanRole)) {
                    _tmpHumanRole = null;
                } else {
                    _tmpHumanRole = _stmt.getText(_cursorIndexOfHumanRole);
                }
                final String _tmpStorageStatus;
                if (_stmt.isNull(_cursorIndexOfStorageStatus)) {
                    _tmpStorageStatus = null;
                } else {
                    _tmpStorageStatus = _stmt.getText(_cursorIndexOfStorageStatus);
                }
                final String _tmpStorageTimeStatus;
                if (_stmt.isNull(_cursorIndexOfStorageTimeStatus)) {
                    _tmpStorageTimeStatus = null;
                } else {
                    _tmpStorageTimeStatus = _stmt.getText(_cursorIndexOfStorageTimeStatus);
                }
                final String _tmpInterlinearStatus;
                if (_stmt.isNull(_cursorIndexOfInterlinearStatus)) {
                    _tmpInterlinearStatus = null;
                } else {
                    _tmpInterlinearStatus = _stmt.getText(_cursorIndexOfInterlinearStatus);
                }
                // canceledDelivery, currentDelivery and payOnlineInfo below are each a nested
                // object parsed from a single text column by its own converter method.
                final CanceledDeliveryEntity _tmpCanceledDelivery;
                final String _tmp_40;
                if (_stmt.isNull(_cursorIndexOfCanceledDelivery)) {
                    _tmp_40 = null;
                } else {
                    _tmp_40 = _stmt.getText(_cursorIndexOfCanceledDelivery);
                }
                _tmpCanceledDelivery = converters.parseCanceledDelivery(_tmp_40);
                final String _tmpTitle;
                if (_stmt.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                }
                final String _tmpComplexCode;
                if (_stmt.isNull(_cursorIndexOfComplexCode)) {
                    _tmpComplexCode = null;
                } else {
                    _tmpComplexCode = _stmt.getText(_cursorIndexOfComplexCode);
                }
                final CurrentDelivery _tmpCurrentDelivery;
                final String _tmp_41;
                if (_stmt.isNull(_cursorIndexOfCurrentDelivery)) {
                    _tmp_41 = null;
                } else {
                    _tmp_41 = _stmt.getText(_cursorIndexOfCurrentDelivery);
                }
                _tmpCurrentDelivery = converters.parseCurrentDelivery(_tmp_41);
                final CommonPaymentInfo _tmpPayOnlineInfo;
                final String _tmp_42;
                if (_stmt.isNull(_cursorIndexOfPayOnlineInfo)) {
                    _tmp_42 = null;
                } else {
                    _tmp_42 = _stmt.getText(_cursorIndexOfPayOnlineInfo);
                }
                _tmpPayOnlineInfo = converters.parseCommonPaymentInfo(_tmp_42);
                // complexType goes through varcharToComplexType, a differently named method from
                // the parse methods used for the other columns.
                final ComplexType _tmpComplexType;
                final String _tmp_43;
                if (_stmt.isNull(_cursorIndexOfComplexType)) {
                    _tmp_43 = null;
                } else {
                    _tmp_43 = _stmt.getText(_cursorIndexOfComplexType);
                }
                _tmpComplexType = converters.varcharToComplexType(_tmp_43);
                final Boolean _tmpComplexShouldPickUpGroup;
                final Integer _tmp_44;
                if (_stmt.isNull(_cursorIndexOfComplexShouldPickUpGroup)) {
                    _tmp_44 = null;
                } else {
                    _tmp_44 = (int) (_stmt.getLong(_cursorIndexOfComplexShouldPickUpGroup));
                }
                _tmpComplexShouldPickUpGroup = _tmp_44 == null ? null : _tmp_44 != 0;
                // groupInfo is parsed into a GroupInfo from text, with NULL passed to the
                // converter as null.
                final GroupInfo _tmpGroupInfo;
                final String _tmp_45;
                if (_stmt.isNull(_cursorIndexOfGroupInfo)) {
                    _tmp_45 = null;
                } else {
                    _tmp_45 = _stmt.getText(_cursorIndexOfGroupInfo);
                }
                _tmpGroupInfo = converters.parseGroupInfo(_tmp_45);
                final Boolean _tmpDeliveryProcessing;
                final Integer _tmp_46;
                if (_stmt.isNull(_cursorIndexOfDeliveryProcessing)) {
                    _tmp_46 = null;
                } else {
                    _tmp_46 = (int) (_stmt.getLong(_cursorIndexOfDeliveryProcessing));
                }
                _tmpDeliveryProcessing = _tmp_46 == null ? null : _tmp_46 != 0;
                // The partner delivery preview and the partner pickup preview share
                // parseCurrentPartnerDelivery and the type CurrentPartnerDelivery.
                final CurrentPartnerDelivery _tmpCurrentPartnerDeliveryPreview;
                final String _tmp_47;
                if (_stmt.isNull(_cursorIndexOfCurrentPartnerDeliveryPreview)) {
                    _tmp_47 = null;
                } else {
                    _tmp_47 = _stmt.getText(_cursorIndexOfCurrentPartnerDeliveryPreview);
                }
                _tmpCurrentPartnerDeliveryPreview = converters.parseCurrentPartnerDelivery(_tmp_47);
                final CurrentPartnerDelivery _tmpCurrentPartnerPickupPreview;
                final String _tmp_48;
                if (_stmt.isNull(_cursorIndexOfCurrentPartnerPickupPreview)) {
                    _tmp_48 = null;
                } else {
                    _tmp_48 = _stmt.getText(_cursorIndexOfCurrentPartnerPickupPreview);
                }
                _tmpCurrentPartnerPickupPreview = converters.parseCurrentPartnerDelivery(_tmp_48);
                // shelfLifeOrderStatus is parsed like the other enum-like columns, while
                // omsOrderId below stays text.
                final ShelfLifeOrderStatus _tmpShelfLifeOrderStatus;
                final String _tmp_49;
                if (_stmt.isNull(_cursorIndexOfShelfLifeOrderStatus)) {
                    _tmp_49 = null;
                } else {
                    _tmp_49 = _stmt.getText(_cursorIndexOfShelfLifeOrderStatus);
                }
                _tmpShelfLifeOrderStatus = converters.parseShelfLifeOrderStatus(_tmp_49);
                final String _tmpOmsOrderId;
                if (_stmt.isNull(_cursorIndexOfOmsOrderId)) {
                    _tmpOmsOrderId = null;
                } else {
                    _tmpOmsOrderId = _stmt.getText(_cursorIndexOfOmsOrderId);
                }
                final Boolean _tmpDeclarationClarification;
                final Integer _tmp_50;
                if (_stmt.isNull(_cursorIndexOfDeclarationClarification)) {
                    _tmp_50 = null;
                } else {
                    _tmp_50 = (int) (_stmt.getLong(_cursorIndexOfDeclarationClarification));
                }
                _tmpDeclarationClarification = _tmp_50 == null ? null : _tmp_50 != 0;
                // Arguments are positional and follow the order in which the column indexes were
                // resolved above. Adding, removing or reordering a column means changing the index
                // lookup, the read block and this call together. Neighbouring arguments of the
                // same type, such as the many booleans and Strings, would still compile if
                // swapped.
                _item = new TrackedItemPreviewStorage(_tmpBarcode, _tmpItemName, _tmpItemType, _tmpCreateDate, _tmpFirstHistoryItem, _tmpLastHistoryItem, _tmpIsRated, _tmpRating, _tmpIsHasEuv, _tmpForPayment, _tmpCustomsPaymentStatus, _tmpIsLetter, _tmpIsAutoAdded, _tmpShortCommonParcelDescription, _tmpEndStorageDate, _tmpGroupStatus, _tmpIsViewed, _tmpLastOperationViewed, _tmpLastOperationViewedDate, _tmpShowAutoAddMarker, _tmpStorageTime, _tmpIsShowDescriptionForEmptyHistory, _tmpUserId, _tmpCreated, _tmpDeleted, _tmpNameUpdated, _tmpRatingUpdated, _tmpCustomsPaymentMade, _tmpSynced, _tmpComplaints, _tmpDeliveries, _tmpDelivery, _tmpInvoices, _tmpComplaintsToUpdate, _tmpUntrackable, _tmpForcedArchive, _tmpForcedArchiveDate, _tmpStatusGroup, _tmpSortOrderWeight, _tmpActualStatusGroup, _tmpBlankF7, _tmpFormless, _tmpShowInstruction, _tmpFormlessInfo, _tmpIsPaymentUponReceipt, _tmpEzpInfo, _tmpE22State, _tmpCommonRate, _tmpCommonRatingLight, _tmpCanCancelDelivery, _tmpHumanRole, _tmpStorageStatus, _tmpStorageTimeStatus, _tmpInterlinearStatus, _tmpCanceledDelivery, _tmpTitle, _tmpComplexCode, _tmpCurrentDelivery, _tmpPayOnlineInfo, _tmpComplexType, _tmpComplexShouldPickUpGroup, _tmpGroupInfo, _tmpDeliveryProcessing, _tmpCurrentPartnerDeliveryPreview, _tmpCurrentPartnerPickupPreview, _tmpShelfLifeOrderStatus, _tmpOmsOrderId, _tmpDeclarationClarification);
                _result.add(_item);
            }
            // The list is returned from inside try, so the finally block still closes the
            // statement before the caller receives the list.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Runs readUnsyncedItems through DBUtil.performBlocking with isReadOnly true and inTransaction
     * false. The calling thread blocks until a connection is obtained and every row is mapped. The
     * raw list from readUnsyncedItems is returned unchanged.
     */
    public List getUnsyncedItems(long userId) {
        return (List) DBUtil.performBlocking(database, true, false, connection -> readUnsyncedItems(userId, connection));
    }

    /**
     * The DAO's "user, shpi_previews" are the schema's users and tracked_item: one result per
     * preview row, holding its user and, as the relations name them, all of that user's previews
     * and details (matched on userId, the column both tables hold; the relation's "user_id" is
     * no column of the schema). The query is limited to the user whose id equals userId.
     */
    @Override
    public List<UserTrackedItemsStorage> getTrackedItems(long userId) {
        // A fresh TrackedItemDao_Impl is built on each call, only to reuse its row-mapping
        // methods; it works on the same database as this DAO.
        final TrackedItemDao_Impl rows = new TrackedItemDao_Impl(database);
        // Read-only and inside a transaction, so the join and every per-row preview and detail
        // query run in the same transaction.
        return DBUtil.performBlocking(database, true, true, connection -> {
            final List<UserTrackedItemsStorage> result = new ArrayList<>();
            // For example, a user with three tracked_item rows yields three joined users rows, and
            // the loop builds three UserTrackedItemsStorage entries. A user with no tracked items,
            // or an id absent from users, yields an empty list. Every joined row names the same
            // user, so the barcode ordering does not change what an entry holds.
            final SQLiteStatement stmt = connection.prepare("SELECT users.* FROM users, tracked_item WHERE tracked_item.userId = users.id AND users.id = ? ORDER BY barcode ASC");
            try {
                // Binds userId to the single placeholder; the same value restricts both users.id
                // and, through the join, tracked_item.userId.
                stmt.bindLong(1, userId);
                while (stmt.step()) {
                    // deviceToken and pochtaIdToken are read with getText and no isNull check.
                    // Unlike readUnsyncedItems, the column indexes are looked up again on every
                    // row.
                    final UserStorage user = new UserStorage(
                            stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "deviceToken")),
                            stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pochtaIdToken")));
                    // users.id is stored through setTimestamp and read back through getTimestamp
                    // to bind both sub-queries, so these calls must stay paired: the sub-queries
                    // use whatever getTimestamp returns.
                    user.setTimestamp(stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id")));
                    final UserTrackedItemsStorage item = new UserTrackedItemsStorage();
                    item.set_user(user);
                    // Fresh lists are made for every joined row, so entries never share list
                    // instances even when their contents are equal.
                    final List<TrackedItemPreviewStorage> previews = new ArrayList<>();
                    final List<TrackedItemDetailStorage> details = new ArrayList<>();
                    // The preview query is prepared, run and closed again for every joined row.
                    // With three joined rows that is six extra statements in all, and each run
                    // returns the same rows inside the one transaction.
                    final SQLiteStatement previewStmt = connection.prepare("SELECT * FROM tracked_item WHERE userId = ?");
                    try {
                        previewStmt.bindLong(1, user.getTimestamp());
                        while (previewStmt.step()) {
                            // Row mapping is handed to TrackedItemDao_Impl, which reads the
                            // current row of previewStmt. That is why the call sits only after
                            // step() has returned true.
                            previews.add(rows.__entityStatementConverter_ruWelrezaEntitiesTiTrackedItemPreviewStorage(previewStmt));
                        }
                    } finally {
                        // Closed before the detail statement is prepared, so at most the join
                        // statement and one sub-statement are open at once.
                        previewStmt.close();
                    }
                    // Detail rows come from tracked_item_detail, matched by that table's userId
                    // column. If nothing matches, details stays an empty list rather than null.
                    final SQLiteStatement detailStmt = connection.prepare("SELECT * FROM tracked_item_detail WHERE userId = ?");
                    try {
                        detailStmt.bindLong(1, user.getTimestamp());
                        while (detailStmt.step()) {
                            // The second converter of TrackedItemDao_Impl maps the current detail
                            // row; like the preview one, it is called only after a successful
                            // step().
                            details.add(rows.__entityStatementConverter_ruWelrezaEntitiesTiTrackedItemDetailStorage(detailStmt));
                        }
                    } finally {
                        detailStmt.close();
                    }
                    // Both lists are attached only after both sub-queries have finished. An
                    // exception in either leaves this entry out of the result.
                    item.setTrackedItems(previews);
                    item.setTrackedItemsDetail(details);
                    result.add(item);
                }
            } finally {
                // The join statement is closed in finally. If any sub-query throws, the exception
                // leaves performBlocking and the partly built list is discarded.
                stmt.close();
            }
            // Returned after the join is exhausted; it is empty when the join matched nothing.
            return result;
        });
    }

    /**
     * Returns the JDK's shared Collections.EMPTY_LIST as a raw List. It is immutable, so add or
     * remove on it throws UnsupportedOperationException, and every call returns that same
     * instance.
     */
    public static List emptyList() {
        return Collections.EMPTY_LIST;
    }
}
