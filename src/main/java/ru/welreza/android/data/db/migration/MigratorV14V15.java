/*
 * Moves tracked items and geofences out of a legacy SQLite database in two phases that share state
 * through instance fields. collectLegacyData reads geofence rows and attaches item names from
 * tracked_item. It then reads every tracked_item row into TrackedItemEntity objects, rewriting the
 * date and time strings inside their history JSON with the injected DateTimeConverter pairs, and
 * collects distinct token pairs as users. writeRoomData inserts the geofences into the destination
 * database, then creates room_db and writes users first and tracked items second. Calling collect
 * twice on one instance appends the rows again. The private nested classes model the history JSON
 * for Gson, and history entries go through a custom adapter.
 */
package ru.welreza.android.data.db.migration;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import gk.DateTimeConverter;
import in.PostOfficeLocation;
import nm.CrashLogger;

/**
 * Переносит отслеживаемые отправления и геозоны из схемы версии 14 в схему версии 15
 * и в базу данных {@code room_db}.
 */
public class MigratorV14V15 implements MigrationStep {

    /**
     * Tag passed to every CrashLogger.logError call in this class.
     */
    private static final String LOG_TAG = CrashLogger.getTag(MigratorV14V15.class);

    /**
     * Gson type for reading the historyItems column as a list of history entries; each element is
     * parsed by the adapter declared on TrackedItemHistoryEntity.
     */
    private static final Type HISTORY_LIST_TYPE = new TypeToken<List<TrackedItemHistoryEntity>>() {
    }.getType();
    /**
     * Type for the legacy flags column, which insertTrackedItems reads as a JSON array of strings
     * into a Set, so the membership tests there ignore order and duplicates.
     */
    private static final Type TAG_SET_TYPE = new TypeToken<Set<String>>() {
    }.getType();

    /**
     * One map per legacy geofence, keyed by the legacy column names plus item_name, with every
     * value kept as a string; readGeofences fills it and insertGeofences reads it.
     */
    private final List<Map<String, String>> geofenceRows = new ArrayList<>();
    /**
     * Legacy tracked_item rows in cursor order; insertTrackedItems writes them in the same order,
     * and the list is only appended to and iterated.
     */
    private final List<TrackedItemEntity> trackedItems = new LinkedList<>();
    /**
     * Уникальные пары (deviceToken, pochtaIdToken) в порядке добавления; позиция пары в списке
     * плюс один записывается в {@code tracked_item.userId}.
     */
    private final List<Pair<String, String>> userTokens = new ArrayList<>();

    private final Gson gson;
    private final DateTimeConverter millisDateTimeFormat;
    private final DateTimeConverter dateTimeFormat;
    private final DateTimeConverter millisTimeFormat;
    private final DateTimeConverter timeFormat;

    @Inject
    public MigratorV14V15(Gson gson,
                          @Named("yyyy-MM-dd'T'HH:mm:ss.SSS") DateTimeConverter millisDateTimeFormat,
                          @Named("yyyy-MM-dd'T'HH:mm:ss") DateTimeConverter dateTimeFormat,
                          @Named("HH:mm:ss.SSS") DateTimeConverter millisTimeFormat,
                          @Named("HH:mm:ss") DateTimeConverter timeFormat) {
        this.gson = gson;
        this.millisDateTimeFormat = millisDateTimeFormat;
        this.dateTimeFormat = dateTimeFormat;
        this.millisTimeFormat = millisTimeFormat;
        this.timeFormat = timeFormat;
    }

    /**
     * First phase: reads geofences, then tracked items, into the instance fields. readGeofences
     * has no catch, so a failing geofence query or read reaches the caller before any tracked item
     * is read, while migrateTrackedItems logs its own failures and returns. The context is not
     * used here.
     */
    @Override
    public void collectLegacyData(Context context, SQLiteDatabase legacyDatabase) {
        readGeofences(legacyDatabase);
        migrateTrackedItems(legacyDatabase);
    }

    /**
     * Second phase, meaningful only after collectLegacyData has filled the fields. Geofences go
     * into the destination database passed in, which must already have a tracked_geofences table
     * with the columns used below; users and tracked items go into the separate room_db file.
     */
    @Override
    public void writeRoomData(Context context, SQLiteDatabase destinationDatabase) {
        // Geofences are written first. createRoomDatabase logs and swallows its own errors, but an
        // exception from insertGeofences propagates and room_db is then never created.
        insertGeofences(destinationDatabase);
        createRoomDatabase(context);
    }

    /**
     * Writes each collected geofence as one row, with no transaction and no error handling. A key
     * absent from the map, such as item_name when no tracked item matched, becomes NULL, and the
     * postal code and coordinates collapse into one JSON column.
     */
    private void insertGeofences(SQLiteDatabase database) {
        for (Map<String, String> row : geofenceRows) {
            ContentValues values = new ContentValues();
            putNullable(values, "barcode", row.get("barcode"));
            putNullable(values, "last_showing_timestamp", row.get("last_showing_timestamp"));
            putNullable(values, "show_again_type", row.get("show_again_type"));
            putNullable(values, "item_name", row.get("item_name"));
            // The coordinates were read as strings and are parsed back here, for example "55.75"
            // becomes 55.75; a null or non-numeric value makes parseDouble throw, which leaves
            // this method and stops the remaining rows.
            PostOfficeLocation postOfficeLocation = new PostOfficeLocation(row.get("postal_code"),
                    Double.parseDouble(row.get("po_latitude")), Double.parseDouble(row.get("po_longitude")));
            putNullable(values, "post_office", gson.toJson(postOfficeLocation));
            // insert reports a rejected row by returning -1 rather than throwing, so the loop
            // simply moves on to the next geofence.
            database.insert("tracked_geofences", null, values);
        }
    }

    /**
     * Opens or creates room_db at version 1 with a plain SQLiteOpenHelper and fills it. onCreate
     * runs only when the file has no version yet, so an existing room_db at version 1 keeps its
     * tables and receives the inserts as they are. Every exception from opening or inserting is
     * logged and swallowed here.
     */
    private void createRoomDatabase(Context context) {
        SQLiteOpenHelper roomOpenHelper = new SQLiteOpenHelper(context, "room_db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                // The primary key is (barcode, userId), so a barcode may appear once per user; a
                // second legacy row with the same barcode and the same tokens collides and its
                // insert is rejected. userId is declared as a foreign key to users.id with ON
                // DELETE CASCADE.
                database.execSQL("CREATE TABLE IF NOT EXISTS `tracked_item` (`barcode` TEXT NOT NULL, `itemName` TEXT, `itemType` TEXT, `createDate` TEXT, `firstHistoryItem` TEXT, `lastHistoryItem` TEXT, `isRated` INTEGER NOT NULL, `rating` INTEGER, `forPayment` REAL, `isLetter` INTEGER NOT NULL, `isAutoAdded` INTEGER NOT NULL, `commonParcelDescription` TEXT, `endStorageDate` TEXT, `storageTime` INTEGER, `userId` INTEGER NOT NULL, `created` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `nameUpdated` INTEGER NOT NULL, `ratingUpdated` INTEGER NOT NULL, `synced` INTEGER NOT NULL, `historyItems` TEXT, `complaints` TEXT, `deliveries` TEXT, `invoices` TEXT, `complaintsToUpdate` TEXT, PRIMARY KEY(`barcode`, `userId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON DELETE CASCADE )");
                // Plain CREATE INDEX without IF NOT EXISTS works because onCreate runs only on a
                // fresh file, where the index cannot exist yet.
                database.execSQL("CREATE  INDEX `index_tracked_item_barcode_userId` ON `tracked_item` (`barcode`, `userId`)");
                // Created empty; nothing in this class writes to recent_courier_data or
                // post_office_feedback.
                database.execSQL("CREATE TABLE IF NOT EXISTS `recent_courier_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `comment` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `post_office_feedback` (`postalCode` TEXT NOT NULL, `userId` INTEGER NOT NULL, `address` TEXT NOT NULL, `isPochtomat` INTEGER NOT NULL, `visitPurposes` TEXT NOT NULL, `convenienceRating` INTEGER, `tidinessRating` INTEGER, `friendlinessRating` INTEGER, `competenceRating` INTEGER, `waitingTime` INTEGER, `comment` TEXT, `photos` TEXT, `deliveryTime` INTEGER, PRIMARY KEY(`postalCode`, `userId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON DELETE CASCADE )");
                // Both token columns are NOT NULL; putNullable writes an explicit NULL for a
                // missing token, and insert then rejects that row.
                database.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceToken` TEXT NOT NULL, `pochtaIdToken` TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                // версия фиксирована — апгрейдов нет
            }
        };
        // Declared outside the try so that finally can close it, and left null when
        // getWritableDatabase itself throws.
        SQLiteDatabase database = null;
        try {
            database = roomOpenHelper.getWritableDatabase();

            // "users" таблица первая по внешним ключам
            insertUsers(database);

            // Runs only after insertUsers has returned. Each row is written in its own
            // transaction, so rows committed earlier stay even if a later step throws.
            insertTrackedItems(database);
        } catch (Exception e) {
            // Any failure, including one while decoding flags in insertTrackedItems, ends the
            // remaining inserts without reaching the caller.
            CrashLogger.logError(LOG_TAG, "Cannot write data to Room database", e);
        } finally {
            // The database handle and then the helper are closed whether or not the inserts
            // succeeded.
            if (database != null) {
                database.close();
            }
            roomOpenHelper.close();
        }
    }

    /**
     * Copies every tracked_geofences row into geofenceRows, then fills item_name from the legacy
     * tracked_item name column. Both cursors are closed in finally whichever branch ran.
     */
    private void readGeofences(SQLiteDatabase database) {
        // All rows, with no selection and no ordering, so geofences keep whatever order SQLite
        // returns; the indexes 0 to 5 read below follow this projection array.
        Cursor geofencesCursor = database.query("tracked_geofences",
                new String[]{
                        "barcode",
                        "postal_code",
                        "po_latitude",
                        "po_longitude",
                        "last_showing_timestamp",
                        "show_again_type",
                },
                null,
                null,
                null,
                null,
                null);

        // Only barcode and name are needed; the name is stored under the key item_name that
        // insertGeofences expects.
        Cursor trackedItemCursor = database.query("tracked_item",
                new String[]{"barcode", "name"}, // name -> item_name
                null,
                null,
                null,
                null,
                null);

        try {
            // When there are no geofences, the tracked item cursor is never iterated, since no row
            // could receive a name.
            if (geofencesCursor != null && geofencesCursor.moveToFirst()) {
                do {
                    Map<String, String> geofenceRow = new HashMap<>();
                    // getString is used for the coordinate and timestamp columns too; SQLite
                    // returns their text form, which insertGeofences either parses or stores back
                    // as text.
                    geofenceRow.put("barcode", geofencesCursor.getString(0));
                    geofenceRow.put("postal_code", geofencesCursor.getString(1));
                    geofenceRow.put("po_latitude", geofencesCursor.getString(2));
                    geofenceRow.put("po_longitude", geofencesCursor.getString(3));
                    geofenceRow.put("last_showing_timestamp", geofencesCursor.getString(4));
                    geofenceRow.put("show_again_type", geofencesCursor.getString(5));

                    geofenceRows.add(geofenceRow);
                } while (geofencesCursor.moveToNext());

                if (trackedItemCursor != null && trackedItemCursor.moveToFirst()) {
                    do {
                        String barcode = trackedItemCursor.getString(0);

                        // Linear scan: for each tracked item, only the first geofence with an
                        // equal barcode receives the name, and TextUtils.equals treats two nulls
                        // as equal. Example: geofences A1 and A2 with barcode A, and tracked rows
                        // (A, "Parcel") then (A, "Gift"), leave A1 with item_name "Gift", because
                        // the second row overwrites the first, and A2 with none. The cost is
                        // geofences times tracked items.
                        for (Map<String, String> geofenceRow : geofenceRows) {
                            if (TextUtils.equals(geofenceRow.get("barcode"), barcode)) {
                                String name = trackedItemCursor.getString(1);
                                geofenceRow.put("item_name", name);
                                break;
                            }
                        }
                    } while (trackedItemCursor.moveToNext());
                }
            }
        } finally {
            if (geofencesCursor != null) {
                geofencesCursor.close();
            }
            if (trackedItemCursor != null) {
                trackedItemCursor.close();
            }
        }
    }

    /**
     * Reads all legacy tracked items. Any exception raised while reading, such as malformed
     * history JSON, is logged and stops the read at that row. Earlier rows stay in trackedItems
     * and their tokens stay in userTokens, so the write phase still migrates them.
     */
    private void migrateTrackedItems(SQLiteDatabase database) {
        // SELECT * makes readTrackedItemRows depend on the legacy table's physical column order,
        // not on column names; the query runs outside the try, so a failing query reaches the
        // caller.
        String query = "SELECT * FROM tracked_item";
        Cursor trackedItemsCursor = database.rawQuery(query, null);

        try {
            readTrackedItemRows(trackedItemsCursor);
        } catch (Exception e) {
            CrashLogger.logError(LOG_TAG, "Can't migrate to Room", e);
        } finally {
            if (trackedItemsCursor != null) {
                trackedItemsCursor.close();
            }
        }
    }

    /**
     * Writes an explicit NULL for a null value, so the column is present in the insert rather than
     * taken from a default.
     */
    private static void putNullable(ContentValues values, String column, String value) {
        if (value == null) {
            values.putNull(column);
        } else {
            values.put(column, value);
        }
    }

    /**
     * Builds one TrackedItemEntity per cursor row, starting at the first row; a null or empty
     * cursor adds nothing.
     */
    private void readTrackedItemRows(Cursor trackedItemsCursor) {
        if (trackedItemsCursor == null || !trackedItemsCursor.moveToFirst()) {
            return;
        }

        do {
            // Columns are read by fixed legacy position: 0 and 18 are never read, and deviceToken
            // sits at 20, between the other trailing columns. storageTime is kept as text although
            // its Room column is INTEGER; SQLite affinity stores numeric text in such a column as
            // an integer.
            String barcode = trackedItemsCursor.getString(1);
            String itemName = trackedItemsCursor.getString(2);
            String itemType = trackedItemsCursor.getString(3);
            String createDate = trackedItemsCursor.getString(4);
            int isRated = trackedItemsCursor.getInt(5);
            int rating = trackedItemsCursor.getInt(6);
            int isLetter = trackedItemsCursor.getInt(7);
            double forPayment = trackedItemsCursor.getDouble(8);
            String lastHistoryItemJson = trackedItemsCursor.getString(9);
            String firstHistoryItemJson = trackedItemsCursor.getString(10);
            String complaints = trackedItemsCursor.getString(11);
            String complaintsToUpdate = trackedItemsCursor.getString(12);
            String deliveries = trackedItemsCursor.getString(13);
            String invoices = trackedItemsCursor.getString(14);
            String historyItems = trackedItemsCursor.getString(15);
            // flags stays as raw JSON here and is decoded only in insertTrackedItems.
            String flags = trackedItemsCursor.getString(16);
            int isAutoAddedInt = trackedItemsCursor.getInt(17);
            String commonParcelDescription = trackedItemsCursor.getString(19);
            String endStorageDate = trackedItemsCursor.getString(21);
            String storageTime = trackedItemsCursor.getString(22);
            String deviceToken = trackedItemsCursor.getString(20);
            String pochtaIdToken = trackedItemsCursor.getString(23);

            // History JSON is parsed and serialized again while reading, so a malformed value
            // throws here and ends the loop through migrateTrackedItems; null or empty strings
            // pass through unchanged.
            String firstHistoryItem = convertHistoryJson(firstHistoryItemJson);
            String lastHistoryItem = convertHistoryJson(lastHistoryItemJson);
            String historyItemsConverted = convertHistoryListJson(historyItems);

            // A null date stays null; otherwise the text produced by the converter pair replaces
            // the legacy value in the entity.
            if (createDate != null) {
                createDate = millisDateTimeFormat.convert(createDate, dateTimeFormat);
            }

            if (endStorageDate != null) {
                endStorageDate = millisDateTimeFormat.convert(endStorageDate, dateTimeFormat);
            }

            // android.util.Pair compares both members with equals and accepts nulls, so rows with
            // the same tokens share one entry. Example: rows with tokens (a,b), (a,b), (c,d) leave
            // userTokens as [(a,b), (c,d)] and get userId 1, 1 and 2. contains is a linear scan
            // over the users seen so far.
            Pair<String, String> userTokenPair = new Pair<>(deviceToken, pochtaIdToken);
            if (!userTokens.contains(userTokenPair)) {
                userTokens.add(userTokenPair);
            }

            // Arguments are positional and several share a type, so their order must follow the
            // constructor: isLetter comes before isRated and lastHistoryItem before
            // firstHistoryItem. The pair is kept so that insertTrackedItems can find its position
            // by equals.
            TrackedItemEntity entity = new TrackedItemEntity(barcode,
                    itemName,
                    itemType,
                    createDate,
                    isLetter,
                    isRated,
                    rating,
                    forPayment,
                    lastHistoryItem,
                    firstHistoryItem,
                    complaints,
                    complaintsToUpdate,
                    deliveries,
                    invoices,
                    historyItemsConverted,
                    flags,
                    isAutoAddedInt,
                    commonParcelDescription,
                    endStorageDate,
                    storageTime,
                    userTokenPair);

            trackedItems.add(entity);
        } while (trackedItemsCursor.moveToNext());
    }

    /**
     * Rewrites one parsed history entry in place: first its operation date, then every time inside
     * its operation office and that office's nested chain. An entry without an office has only its
     * date changed.
     */
    private void convertHistoryEntry(TrackedItemHistoryEntity historyEntity) {
        convertHistoryDate(historyEntity);
        PostOfficeEntity postOffice = historyEntity.getOperationOffice();
        if (postOffice != null) {
            convertPostOffice(postOffice);
        }
    }

    /**
     * Rewrites both ends of each lunch break in place with the time-of-day converters; a null list
     * or a null time is left as it is.
     */
    private void convertLunchBreaks(List<PostLunchBreakEntity> lunchBreaks) {
        if (lunchBreaks == null) {
            return;
        }

        for (PostLunchBreakEntity lunchBreak : lunchBreaks) {
            if (lunchBreak.getBeginLunchTime() != null) {
                String convertedBeginLunchTime = millisTimeFormat.convert(lunchBreak.getBeginLunchTime(), timeFormat);
                lunchBreak.setBeginLunchTime(convertedBeginLunchTime);
            }
            if (lunchBreak.getEndLunchTime() != null) {
                String convertedEndLunchTime = millisTimeFormat.convert(lunchBreak.getEndLunchTime(), timeFormat);
                lunchBreak.setEndLunchTime(convertedEndLunchTime);
            }
        }
    }

    /**
     * Uses the date-time converter pair, unlike the office helpers, which use the time-of-day
     * pair.
     */
    private void convertHistoryDate(TrackedItemHistoryEntity historyEntity) {
        if (historyEntity.getOperationDate() != null) {
            String newOperationDate = millisDateTimeFormat.convert(historyEntity.getOperationDate(), dateTimeFormat);
            historyEntity.setOperationDate(newOperationDate);
        }
    }

    /**
     * Recurses into nearestPostOfficeDetail first, so offices nested in the JSON are converted to
     * their full depth, and recursion stops at the first office without a nested one. It then
     * converts each work day's lunch breaks and its begin and end times in place. An office
     * without workingHours changes only through its nested office.
     */
    private void convertPostOffice(PostOfficeEntity postOffice) {
        PostOfficeEntity nearestPostOfficeDetail = postOffice.getNearestPostOfficeDetail();
        if (nearestPostOfficeDetail != null) {
            convertPostOffice(nearestPostOfficeDetail);
        }
        List<PostWorkDayEntity> workingHours = postOffice.getWorkingHours();
        if (workingHours != null) {
            for (PostWorkDayEntity workDay : workingHours) {
                convertLunchBreaks(workDay.getLunches());
                if (workDay.getBeginWorkTime() != null) {
                    String convertedBeginWorkTime = millisTimeFormat.convert(workDay.getBeginWorkTime(), timeFormat);
                    workDay.setBeginWorkTime(convertedBeginWorkTime);
                }
                if (workDay.getEndWorkTime() != null) {
                    String convertedEndWorkTime = millisTimeFormat.convert(workDay.getEndWorkTime(), timeFormat);
                    workDay.setEndWorkTime(convertedEndWorkTime);
                }
            }
        }
    }

    /**
     * Parses one history entry through TrackedItemHistoryJsonAdapter, converts it and serializes
     * it back with the same adapter. The output therefore takes the adapter's layout: the office
     * becomes a JSON string, and texts get language-prefixed keys. Null or empty input is returned
     * unchanged.
     */
    private String convertHistoryJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return json;
        }

        TrackedItemHistoryEntity firstHistoryItemEntity = gson.fromJson(json, TrackedItemHistoryEntity.class);
        convertHistoryEntry(firstHistoryItemEntity);
        return gson.toJson(firstHistoryItemEntity);
    }

    /**
     * Works like convertHistoryJson on a JSON array: the elements are converted in place, and the
     * list is written back in its original order.
     */
    private String convertHistoryListJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return json;
        }

        List<TrackedItemHistoryEntity> historyItemsEntity = gson.fromJson(json, HISTORY_LIST_TYPE);
        for (TrackedItemHistoryEntity historyEntity : historyItemsEntity) {
            convertHistoryEntry(historyEntity);
        }
        return gson.toJson(historyItemsEntity);
    }

    /**
     * Turns each collected entity into a tracked_item row in room_db. It expects flagsJson to
     * parse into a set; a failure while parsing or testing the flags happens outside the per-row
     * try and ends all remaining rows through the catch in createRoomDatabase.
     */
    private void insertTrackedItems(SQLiteDatabase database) {
        for (TrackedItemEntity entity : trackedItems) {
            ContentValues values = new ContentValues();

            Set<String> flags = gson.fromJson(entity.flagsJson, TAG_SET_TYPE);

            putNullable(values, "barcode", entity.barcode);
            putNullable(values, "itemName", entity.itemName);
            putNullable(values, "itemType", entity.itemType);
            putNullable(values, "createDate", entity.createDate);
            putNullable(values, "firstHistoryItem", entity.firstHistoryItem);
            putNullable(values, "lastHistoryItem", entity.lastHistoryItem);
            values.put("isRated", entity.isRated);
            values.put("rating", entity.rating);
            values.put("forPayment", entity.forPayment);
            values.put("isLetter", entity.isLetter);
            values.put("isAutoAdded", entity.isAutoAdded);
            putNullable(values, "commonParcelDescription", entity.commonParcelDescription);
            putNullable(values, "endStorageDate", entity.endStorageDate);
            putNullable(values, "storageTime", entity.storageTime);
            // userId is the entry's position in userTokens plus one, since AUTOINCREMENT ids start
            // at 1. Every entity's pair was added there while reading, so indexOf never returns -1
            // here. The value has to match a users.id produced by insertUsers, which inserts the
            // pairs in this same list order.
            values.put("userId", userTokens.indexOf(entity.userTokenPair) + 1);
            // Each known flag becomes its own 0 or 1 column. Example: flags ["NEW","SYNCED"] give
            // created 1 and synced 1, while deleted, nameUpdated and ratingUpdated get 0; any
            // string other than these five is ignored.
            values.put("created", flags.contains("NEW") ? 1 : 0);
            values.put("deleted", flags.contains("DELETED") ? 1 : 0);
            values.put("nameUpdated", flags.contains("NAME_UPDATED") ? 1 : 0);
            values.put("ratingUpdated", flags.contains("RATING_UPDATED") ? 1 : 0);
            values.put("synced", flags.contains("SYNCED") ? 1 : 0);
            putNullable(values, "historyItems", entity.historyItems);
            putNullable(values, "complaints", entity.complaints);
            putNullable(values, "deliveries", entity.deliveries);
            putNullable(values, "invoices", entity.invoices);
            putNullable(values, "complaintsToUpdate", entity.complaintsToUpdate);

            // Each row has its own transaction, so a row that throws is logged and the loop goes
            // on with the next one; a row that insert rejects returns -1 without reaching the
            // catch.
            try {
                database.beginTransaction();
                database.insert("tracked_item", null, values);
                database.setTransactionSuccessful();
            } catch (Exception e) {
                CrashLogger.logError(LOG_TAG, "Failed to insert new values " + values, e);
            } finally {
                database.endTransaction();
            }
        }
    }


    /**
     * Inserts one users row per distinct token pair, in list order, each in its own transaction.
     * It must run before insertTrackedItems, whose userId column points at these rows.
     */
    private void insertUsers(SQLiteDatabase database) {
        for (Pair<String, String> userTokens : userTokens) {
            ContentValues values = new ContentValues();

            putNullable(values, "deviceToken", userTokens.first);
            putNullable(values, "pochtaIdToken", userTokens.second);

            try {
                database.beginTransaction();
                database.insert("users", null, values);
                database.setTransactionSuccessful();
            } catch (Exception e) {
                CrashLogger.logError(LOG_TAG, "Failed to insert new values " + values, e);
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * Gson model of one lunch break inside a work day; its two times are strings that
     * convertLunchBreaks rewrites and that are written back under the same JSON names.
     */
    private static class PostLunchBreakEntity {
        @SerializedName("beginLunchTime")
        private String mBeginLunchTime;
        @SerializedName("endLunchTime")
        private String mEndLunchTime;

        /**
         * Compares both times, with nulls handled; hashCode uses the same two fields, so the two
         * methods stay consistent.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PostLunchBreakEntity that = (PostLunchBreakEntity) o;

            if (mBeginLunchTime != null ? !mBeginLunchTime.equals(that.mBeginLunchTime) : that.mBeginLunchTime != null)
                return false;
            return mEndLunchTime != null ? mEndLunchTime.equals(that.mEndLunchTime) : that.mEndLunchTime == null;
        }

        @Override
        public int hashCode() {
            int result = mBeginLunchTime != null ? mBeginLunchTime.hashCode() : 0;
            result = 31 * result + (mEndLunchTime != null ? mEndLunchTime.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "PostLunchBreakEntity{" +
                    "mBeginLunchTime='" + mBeginLunchTime + '\'' +
                    ", mEndLunchTime='" + mEndLunchTime + '\'' +
                    '}';
        }

        public String getBeginLunchTime() {
            return mBeginLunchTime;
        }

        public String getEndLunchTime() {
            return mEndLunchTime;
        }

        public void setBeginLunchTime(String beginLunchTime) {
            mBeginLunchTime = beginLunchTime;
        }

        public void setEndLunchTime(String endLunchTime) {
            mEndLunchTime = endLunchTime;
        }
    }

    /**
     * Keeps an office's disabledService object, its text and phone, through the parse and the
     * rewrite, so those values are written back.
     */
    private static class PostOfficeDisabledServiceEntity {
        @SerializedName("text")
        private String text;
        @SerializedName("phone")
        private String phone;
    }

    /**
     * Gson model of one day in an office's working hours. Only the begin and end times and the
     * lunch breaks are rewritten during migration; the other fields are carried through unchanged.
     */
    private static class PostWorkDayEntity {
        @SerializedName("weekDayId")
        private int mWeekDayId;
        @SerializedName("weekDayName")
        private String mWeekDayName;
        @SerializedName("beginWorkTime")
        private String mBeginWorkTime;
        @SerializedName("endWorkTime")
        private String mEndWorkTime;
        /**
         * The lunches JSON array, exposed through getLunches; when the key is missing the field
         * stays null, which convertLunchBreaks accepts.
         */
        @SerializedName("lunches")
        List<PostLunchBreakEntity> mLaunches;

        /**
         * Compares field by field with nulls handled, including the lunch list, whose elements are
         * compared with PostLunchBreakEntity.equals.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PostWorkDayEntity that = (PostWorkDayEntity) o;

            if (mWeekDayId != that.mWeekDayId) return false;
            if (mWeekDayName != null ? !mWeekDayName.equals(that.mWeekDayName) : that.mWeekDayName != null)
                return false;
            if (mBeginWorkTime != null ? !mBeginWorkTime.equals(that.mBeginWorkTime) : that.mBeginWorkTime != null)
                return false;
            if (mEndWorkTime != null ? !mEndWorkTime.equals(that.mEndWorkTime) : that.mEndWorkTime != null)
                return false;
            return mLaunches != null ? mLaunches.equals(that.mLaunches) : that.mLaunches == null;
        }

        @Override
        public int hashCode() {
            int result = mWeekDayId;
            result = 31 * result + (mWeekDayName != null ? mWeekDayName.hashCode() : 0);
            result = 31 * result + (mBeginWorkTime != null ? mBeginWorkTime.hashCode() : 0);
            result = 31 * result + (mEndWorkTime != null ? mEndWorkTime.hashCode() : 0);
            result = 31 * result + (mLaunches != null ? mLaunches.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "PostWorkDayEntity{" +
                    "mWeekDayId=" + mWeekDayId +
                    ", mWeekDayName='" + mWeekDayName + '\'' +
                    ", mBeginWorkTime='" + mBeginWorkTime + '\'' +
                    ", mEndWorkTime='" + mEndWorkTime + '\'' +
                    ", mLaunches=" + mLaunches +
                    '}';
        }

        public String getBeginWorkTime() {
            return mBeginWorkTime;
        }

        public String getEndWorkTime() {
            return mEndWorkTime;
        }

        public List<PostLunchBreakEntity> getLunches() {
            return mLaunches;
        }

        public void setBeginWorkTime(String beginWorkTime) {
            mBeginWorkTime = beginWorkTime;
        }

        public void setEndWorkTime(String endWorkTime) {
            mEndWorkTime = endWorkTime;
        }
    }

    /**
     * Gson model of a post office, parsed by the adapter's own default Gson rather than the
     * injected one. Fields typed List<Object> hold whatever generic maps, lists, strings, numbers
     * and booleans Gson builds, and are written back from them. mNearestPostOffice makes the type
     * recursive, and convertPostOffice walks that chain.
     */
    private static class PostOfficeEntity {
        @SerializedName("latitude")
        private double mLatitude;
        @SerializedName("longitude")
        private double mLongitude;
        @SerializedName("distance")
        private double mDistance;
        @SerializedName("postalCode")
        private String mPostalCode;
        @SerializedName("addressSource")
        private String mAddressSource;
        @SerializedName("typeId")
        private int mTypeId;
        @SerializedName("typeCode")
        private String mTypeCode;
        @SerializedName("isClosed")
        private boolean mIsClosed;
        @SerializedName("isTemporaryClosed")
        private boolean mIsTemporaryClosed;
        @SerializedName("temporaryClosedReason")
        private String mTemporaryClosedReason;
        @SerializedName("worksOnSaturdays")
        private boolean mWorksOnSaturdays;
        @SerializedName("worksOnSundays")
        private boolean mWorksOnSundays;
        @SerializedName("isPrivateCategory")
        private boolean mIsPrivateCategory;
        @SerializedName("regionSettlement")
        private String mRegionSettlement;
        @SerializedName("workingHours")
        private List<PostWorkDayEntity> mWorkingHours;
        @SerializedName("holidays")
        private List<Object> mHolidays;
        @SerializedName("nearestPostOfficeDetail")
        private PostOfficeEntity mNearestPostOffice;
        @SerializedName("phones")
        private List<Object> mPhones;
        @SerializedName("serviceGroups")
        private List<Object> mServiceGroups;
        @SerializedName("disabledService")
        private PostOfficeDisabledServiceEntity mPostOfficeDisabledServiceEntity;
        @SerializedName("prescribed")
        private boolean isSupporting;

        /**
         * Uses instanceof rather than an exact class check. Doubles are compared with
         * Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which matches the
         * doubleToLongBits values hashed below.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PostOfficeEntity)) return false;

            PostOfficeEntity entity = (PostOfficeEntity) o;

            if (Double.compare(entity.mLatitude, mLatitude) != 0) return false;
            if (Double.compare(entity.mLongitude, mLongitude) != 0) return false;
            if (Double.compare(entity.mDistance, mDistance) != 0) return false;
            if (mTypeId != entity.mTypeId) return false;
            if (mIsClosed != entity.mIsClosed) return false;
            if (mIsTemporaryClosed != entity.mIsTemporaryClosed) return false;
            if (mWorksOnSaturdays != entity.mWorksOnSaturdays) return false;
            if (mWorksOnSundays != entity.mWorksOnSundays) return false;
            if (mIsPrivateCategory != entity.mIsPrivateCategory) return false;
            if (isSupporting != entity.isSupporting) return false;
            if (mPostalCode != null ? !mPostalCode.equals(entity.mPostalCode) : entity.mPostalCode != null)
                return false;
            if (mAddressSource != null ? !mAddressSource.equals(entity.mAddressSource) : entity.mAddressSource != null)
                return false;
            if (mTypeCode != null ? !mTypeCode.equals(entity.mTypeCode) : entity.mTypeCode != null)
                return false;
            if (mTemporaryClosedReason != null ? !mTemporaryClosedReason.equals(entity.mTemporaryClosedReason) : entity.mTemporaryClosedReason != null)
                return false;
            if (mRegionSettlement != null ? !mRegionSettlement.equals(entity.mRegionSettlement) : entity.mRegionSettlement != null)
                return false;
            if (mWorkingHours != null ? !mWorkingHours.equals(entity.mWorkingHours) : entity.mWorkingHours != null)
                return false;
            if (mHolidays != null ? !mHolidays.equals(entity.mHolidays) : entity.mHolidays != null)
                return false;
            if (mNearestPostOffice != null ? !mNearestPostOffice.equals(entity.mNearestPostOffice) : entity.mNearestPostOffice != null)
                return false;
            if (mPhones != null ? !mPhones.equals(entity.mPhones) : entity.mPhones != null)
                return false;
            if (mServiceGroups != null ? !mServiceGroups.equals(entity.mServiceGroups) : entity.mServiceGroups != null)
                return false;
            return mPostOfficeDisabledServiceEntity != null ? mPostOfficeDisabledServiceEntity.equals(entity.mPostOfficeDisabledServiceEntity) : entity.mPostOfficeDisabledServiceEntity == null;
        }

        @Override
        public int hashCode() {
            int result;
            long temp;
            temp = Double.doubleToLongBits(mLatitude);
            result = (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(mLongitude);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(mDistance);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (mPostalCode != null ? mPostalCode.hashCode() : 0);
            result = 31 * result + (mAddressSource != null ? mAddressSource.hashCode() : 0);
            result = 31 * result + mTypeId;
            result = 31 * result + (mTypeCode != null ? mTypeCode.hashCode() : 0);
            result = 31 * result + (mIsClosed ? 1 : 0);
            result = 31 * result + (mIsTemporaryClosed ? 1 : 0);
            result = 31 * result + (mTemporaryClosedReason != null ? mTemporaryClosedReason.hashCode() : 0);
            result = 31 * result + (mWorksOnSaturdays ? 1 : 0);
            result = 31 * result + (mWorksOnSundays ? 1 : 0);
            result = 31 * result + (mIsPrivateCategory ? 1 : 0);
            result = 31 * result + (mRegionSettlement != null ? mRegionSettlement.hashCode() : 0);
            result = 31 * result + (mWorkingHours != null ? mWorkingHours.hashCode() : 0);
            result = 31 * result + (mHolidays != null ? mHolidays.hashCode() : 0);
            result = 31 * result + (mNearestPostOffice != null ? mNearestPostOffice.hashCode() : 0);
            result = 31 * result + (mPhones != null ? mPhones.hashCode() : 0);
            result = 31 * result + (mServiceGroups != null ? mServiceGroups.hashCode() : 0);
            result = 31 * result + (mPostOfficeDisabledServiceEntity != null ? mPostOfficeDisabledServiceEntity.hashCode() : 0);
            result = 31 * result + (isSupporting ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "PostOfficeEntity{" +
                    "mLatitude=" + mLatitude +
                    ", mLongitude=" + mLongitude +
                    ", mDistance=" + mDistance +
                    ", mPostalCode='" + mPostalCode + '\'' +
                    ", mAddressSource='" + mAddressSource + '\'' +
                    ", mTypeId=" + mTypeId +
                    ", mTypeCode='" + mTypeCode + '\'' +
                    ", mIsClosed=" + mIsClosed +
                    ", mIsTemporaryClosed=" + mIsTemporaryClosed +
                    ", mTemporaryClosedReason='" + mTemporaryClosedReason + '\'' +
                    ", mWorksOnSaturdays=" + mWorksOnSaturdays +
                    ", mWorksOnSundays=" + mWorksOnSundays +
                    ", mIsPrivateCategory=" + mIsPrivateCategory +
                    ", mRegionSettlement='" + mRegionSettlement + '\'' +
                    ", mWorkingHours=" + mWorkingHours +
                    ", mHolidays=" + mHolidays +
                    ", mNearestPostOffice=" + mNearestPostOffice +
                    ", mPhones=" + mPhones +
                    ", mServiceGroups=" + mServiceGroups +
                    ", mPostOfficeDisabledServiceEntity=" + mPostOfficeDisabledServiceEntity +
                    ", isSupporting=" + isSupporting +
                    '}';
        }

        public PostOfficeEntity getNearestPostOfficeDetail() {
            return mNearestPostOffice;
        }

        public List<PostWorkDayEntity> getWorkingHours() {
            return mWorkingHours;
        }
    }

    @JsonAdapter(TrackedItemHistoryJsonAdapter.class)
    private static class TrackedItemHistoryEntity {
        private String mOperationStatus;
        private String mOperationType;
        private String mOperationDate;
        private String mOperationAddress;
        private PostOfficeEntity mOperationOffice;
        private String mCountryCode;
        private int mItemMass;
        private String mImageName;
        /**
         * Texts and descriptions are keyed by language code, taken from the key prefixes by the
         * adapter; after a read they are empty when absent, never null.
         */
        private Map<String, String> mOperationTexts;
        private Map<String, String> mOperationDescriptions;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TrackedItemHistoryEntity that = (TrackedItemHistoryEntity) o;

            if (mItemMass != that.mItemMass) return false;
            if (mOperationStatus != null ? !mOperationStatus.equals(that.mOperationStatus) : that.mOperationStatus != null)
                return false;
            if (mOperationType != null ? !mOperationType.equals(that.mOperationType) : that.mOperationType != null)
                return false;
            if (mOperationDate != null ? !mOperationDate.equals(that.mOperationDate) : that.mOperationDate != null)
                return false;
            if (mOperationAddress != null ? !mOperationAddress.equals(that.mOperationAddress) : that.mOperationAddress != null)
                return false;
            if (mOperationOffice != null ? !mOperationOffice.equals(that.mOperationOffice) : that.mOperationOffice != null)
                return false;
            if (mCountryCode != null ? !mCountryCode.equals(that.mCountryCode) : that.mCountryCode != null)
                return false;
            if (mImageName != null ? !mImageName.equals(that.mImageName) : that.mImageName != null)
                return false;
            if (mOperationTexts != null ? !mOperationTexts.equals(that.mOperationTexts) : that.mOperationTexts != null)
                return false;
            return mOperationDescriptions != null ? mOperationDescriptions.equals(that.mOperationDescriptions) : that.mOperationDescriptions == null;
        }

        @Override
        public int hashCode() {
            int result = mOperationStatus != null ? mOperationStatus.hashCode() : 0;
            result = 31 * result + (mOperationType != null ? mOperationType.hashCode() : 0);
            result = 31 * result + (mOperationDate != null ? mOperationDate.hashCode() : 0);
            result = 31 * result + (mOperationAddress != null ? mOperationAddress.hashCode() : 0);
            result = 31 * result + (mOperationOffice != null ? mOperationOffice.hashCode() : 0);
            result = 31 * result + (mCountryCode != null ? mCountryCode.hashCode() : 0);
            result = 31 * result + mItemMass;
            result = 31 * result + (mImageName != null ? mImageName.hashCode() : 0);
            result = 31 * result + (mOperationTexts != null ? mOperationTexts.hashCode() : 0);
            result = 31 * result + (mOperationDescriptions != null ? mOperationDescriptions.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "TrackedItemHistoryEntity{" +
                    "mOperationStatus='" + mOperationStatus + '\'' +
                    ", mOperationType='" + mOperationType + '\'' +
                    ", mOperationDate='" + mOperationDate + '\'' +
                    ", mOperationAddress='" + mOperationAddress + '\'' +
                    ", mOperationOffice=" + mOperationOffice +
                    ", mCountryCode='" + mCountryCode + '\'' +
                    ", mItemMass=" + mItemMass +
                    ", mImageName='" + mImageName + '\'' +
                    ", mOperationTexts=" + mOperationTexts +
                    ", mOperationDescriptions=" + mOperationDescriptions +
                    '}';
        }

        public String getCountryCode() {
            return mCountryCode;
        }

        public String getImageName() {
            return mImageName;
        }

        public int getItemMass() {
            return mItemMass;
        }

        public String getOperationAddress() {
            return mOperationAddress;
        }

        public String getOperationDate() {
            return mOperationDate;
        }

        public Map<String, String> getOperationDescriptions() {
            return mOperationDescriptions;
        }

        public PostOfficeEntity getOperationOffice() {
            return mOperationOffice;
        }

        public String getOperationStatus() {
            return mOperationStatus;
        }

        public Map<String, String> getOperationTexts() {
            return mOperationTexts;
        }

        public String getOperationType() {
            return mOperationType;
        }

        public void setCountryCode(String countryCode) {
            mCountryCode = countryCode;
        }

        public void setImageName(String imageName) {
            mImageName = imageName;
        }

        public void setItemMass(int itemMass) {
            mItemMass = itemMass;
        }

        public void setOperationAddress(String operationAddress) {
            mOperationAddress = operationAddress;
        }

        public void setOperationDate(String operationDate) {
            mOperationDate = operationDate;
        }

        public void setOperationDescriptions(Map<String, String> operationDescriptions) {
            mOperationDescriptions = operationDescriptions;
        }

        public void setOperationOffice(PostOfficeEntity operationOffice) {
            mOperationOffice = operationOffice;
        }

        public void setOperationStatus(String operationStatus) {
            mOperationStatus = operationStatus;
        }

        public void setOperationTexts(Map<String, String> operationTexts) {
            mOperationTexts = operationTexts;
        }

        public void setOperationType(String operationType) {
            mOperationType = operationType;
        }
    }

    /**
     * Converts between a history entry and a flat JSON object. Reading accepts the office either
     * as an object or as a string holding JSON, and collects any key containing operationText or
     * operationDescription under its language. Writing emits the office as a JSON string, leaves
     * out nulls and a zero mass, and puts the language in front of every text key.
     */
    private static class TrackedItemHistoryJsonAdapter extends TypeAdapter<TrackedItemHistoryEntity> {
        private static final String OPERATION_STATUS = "operationStatus";
        private static final String OPERATION_TYPE = "operationType";
        private static final String OPERATION_DATE = "operationDate";
        private static final String OPERATION_ADDRESS = "operationAddress";
        private static final String COUNTRY_CODE = "countryCode";
        private static final String ITEM_MASS = "itemMass";
        private static final String IMAGE_NAME = "imageName";
        private static final String RU = "ru";
        private static final String OPERATION_TEXT = "operationText";
        private static final String OPERATION_DESCRIPTION = "operationDescription";
        private static final String OPERATION_OFFICE = "operationOffice";
        /**
         * A separate default Gson used for the office, so office parsing does not depend on how
         * the injected instance is configured.
         */
        private static final Gson GSON = new Gson();

        /**
         * Returns the part before the first underscore when splitting on underscores yields two or
         * more parts, and null otherwise. Examples: "en_operationText" gives "en", "operationText"
         * gives null, and "a_b_operationText" gives "a".
         */
        private String extractLanguage(String name) {
            String[] tokens = name.split("_");
            String language = null;
            if (tokens.length > 1) {
                language = tokens[0];
            }
            return language;
        }

        @Override
        public TrackedItemHistoryEntity read(JsonReader in) throws IOException {
            TrackedItemHistoryEntity trackedItemHistoryEntity = new TrackedItemHistoryEntity();

            Map<String, String> operationTexts = new HashMap<>();
            Map<String, String> operationDescriptions = new HashMap<>();

            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                if (OPERATION_OFFICE.equals(name)) {
                    // parse consumes the whole office value, whether object or string, and leaves
                    // the reader at the next name. The check on the element then chooses between
                    // binding it directly and parsing its string content.
                    JsonParser parser = new JsonParser();
                    JsonElement postOfficeJson = parser.parse(in);
                    PostOfficeEntity postOfficeEntity;
                    if (postOfficeJson.n()) {
                        postOfficeEntity = GSON.fromJson(postOfficeJson, PostOfficeEntity.class);
                    } else {
                        // иначе отделение хранится как строка с JSON
                        postOfficeEntity = GSON.fromJson(postOfficeJson.getAsString(), PostOfficeEntity.class);
                    }
                    trackedItemHistoryEntity.setOperationOffice(postOfficeEntity);
                } else if (OPERATION_STATUS.equals(name)) {
                    trackedItemHistoryEntity.setOperationStatus(in.nextString());
                } else if (OPERATION_TYPE.equals(name)) {
                    trackedItemHistoryEntity.setOperationType(in.nextString());
                } else if (OPERATION_DATE.equals(name)) {
                    trackedItemHistoryEntity.setOperationDate(in.nextString());
                } else if (OPERATION_ADDRESS.equals(name)) {
                    trackedItemHistoryEntity.setOperationAddress(in.nextString());
                } else if (COUNTRY_CODE.equals(name)) {
                    trackedItemHistoryEntity.setCountryCode(in.nextString());
                } else if (ITEM_MASS.equals(name)) {
                    trackedItemHistoryEntity.setItemMass(in.nextInt());
                } else if (IMAGE_NAME.equals(name)) {
                    trackedItemHistoryEntity.setImageName(in.nextString());
                } else if (name.contains(OPERATION_TEXT)) {
                    String language = extractLanguage(name);
                    if (language == null) {
                        language = RU;
                    }
                    operationTexts.put(language, in.nextString());
                } else if (name.contains(OPERATION_DESCRIPTION)) {
                    String language = extractLanguage(name);
                    if (language == null) {
                        language = RU;
                    }
                    operationDescriptions.put(language, in.nextString());
                } else {
                    // skipValue discards the whole value, nested objects included, which keeps the
                    // reader aligned for the next name.
                    in.skipValue();
                }
            }
            in.endObject();

            // Both maps are set even when empty, so entries produced by read always carry non-null
            // maps into write.
            trackedItemHistoryEntity.setOperationTexts(operationTexts);
            trackedItemHistoryEntity.setOperationDescriptions(operationDescriptions);
            return trackedItemHistoryEntity;
        }

        @Override
        public void write(JsonWriter out, TrackedItemHistoryEntity value) throws IOException {
            out.beginObject();

            PostOfficeEntity operationOffice = value.getOperationOffice();
            if (operationOffice != null) {
                // The office is nested as a string that contains its JSON, not as an object; the
                // string branch in read parses it back, so the office survives a round trip
                // through this adapter.
                out.name(OPERATION_OFFICE).value(GSON.toJson(operationOffice));
            }

            String operationStatus = value.getOperationStatus();
            if (operationStatus != null) {
                out.name(OPERATION_STATUS).value(operationStatus);
            }

            String operationType = value.getOperationType();
            if (operationType != null) {
                out.name(OPERATION_TYPE).value(operationType);
            }

            String operationDate = value.getOperationDate();
            if (operationDate != null) {
                out.name(OPERATION_DATE).value(operationDate);
            }

            String operationAddress = value.getOperationAddress();
            if (operationAddress != null) {
                out.name(OPERATION_ADDRESS).value(operationAddress);
            }

            String countryCode = value.getCountryCode();
            if (countryCode != null) {
                out.name(COUNTRY_CODE).value(countryCode);
            }

            String imageName = value.getImageName();
            if (imageName != null) {
                out.name(IMAGE_NAME).value(imageName);
            }

            // A zero mass is left out and reads back as the int default 0, so the value still
            // survives a round trip.
            int itemMass = value.getItemMass();
            if (itemMass != 0) {
                out.name(ITEM_MASS).value(itemMass);
            }


            // Keys are rebuilt as language, underscore, operationText. Example: an unprefixed
            // legacy operationText, read under ru, is written as ru_operationText; the key order
            // follows the map's iteration order.
            Map<String, String> operationTexts = value.getOperationTexts();
            if (operationTexts != null) {
                for (String lang : operationTexts.keySet()) {
                    out.name(lang + '_' + OPERATION_TEXT).value(operationTexts.get(lang));
                }
            }

            // Descriptions use the same prefix rule, for example en gives en_operationDescription.
            Map<String, String> operationDescriptions = value.getOperationDescriptions();
            if (operationTexts != null) {
                for (String lang : operationDescriptions.keySet()) {
                    out.name(lang + '_' + OPERATION_DESCRIPTION).value(operationDescriptions.get(lang));
                }
            }

            out.endObject();
        }
    }

    /**
     * Immutable holder for one legacy tracked_item row between the two phases. The outer class
     * reads its private fields directly when inserting, and the flags stay raw JSON until then.
     */
    private static class TrackedItemEntity {
        private final String barcode;
        private final String itemName;
        private final String itemType;
        private final String createDate;
        private final int isLetter;
        private final int isRated;
        private final int rating;
        private final double forPayment;
        private final String lastHistoryItem;
        private final String firstHistoryItem;
        private final String complaints;
        private final String complaintsToUpdate;
        private final String deliveries;
        private final String invoices;
        private final String historyItems;
        private final String flagsJson;
        private final int isAutoAdded;
        private final String commonParcelDescription;
        private final String endStorageDate;
        private final String storageTime;
        private final Pair<String, String> userTokenPair;

        /**
         * Assigns each argument to the field of the same name; callers pass arguments by position,
         * so order matters wherever neighbouring parameters share a type.
         */
        private TrackedItemEntity(String barcode,
                                  String itemName,
                                  String itemType,
                                  String createDate,
                                  int isLetter,
                                  int isRated,
                                  int rating,
                                  double forPayment,
                                  String lastHistoryItem,
                                  String firstHistoryItem,
                                  String complaints,
                                  String complaintsToUpdate,
                                  String deliveries,
                                  String invoices,
                                  String historyItems,
                                  String flagsJson,
                                  int isAutoAdded,
                                  String commonParcelDescription,
                                  String endStorageDate,
                                  String storageTime,
                                  Pair<String, String> userTokenPair) {
            this.barcode = barcode;
            this.itemName = itemName;
            this.itemType = itemType;
            this.createDate = createDate;
            this.isLetter = isLetter;
            this.isRated = isRated;
            this.rating = rating;
            this.forPayment = forPayment;
            this.lastHistoryItem = lastHistoryItem;
            this.firstHistoryItem = firstHistoryItem;
            this.complaints = complaints;
            this.complaintsToUpdate = complaintsToUpdate;
            this.deliveries = deliveries;
            this.invoices = invoices;
            this.historyItems = historyItems;
            this.flagsJson = flagsJson;
            this.isAutoAdded = isAutoAdded;
            this.commonParcelDescription = commonParcelDescription;
            this.endStorageDate = endStorageDate;
            this.storageTime = storageTime;
            this.userTokenPair = userTokenPair;
        }
    }
}
