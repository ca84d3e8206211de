/*
 * Moves data out of the main database during an upgrade and into a second SQLite file opened
 * through an inline SQLiteOpenHelper. The order of calls matters: onPreMigrate must run first,
 * because it reads each old table with SELECT * and fixed column positions into private lists held
 * by the migrator instance. onPostMigrate then opens the second file, whose helper adds any
 * missing tables while upgrading, and a migrate method per list turns each buffered object into
 * ContentValues. Every row is inserted through insertRow in its own transaction, so one failing
 * row is logged and skipped, while a failure to open the file is logged once and nothing is
 * written.
 */
package ru.welreza.android.data.db.migration

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.extensions.putIntegerOrNull
import ru.welreza.android.utils.extensions.putStringOrNull

/**
 * Copies rows from the old tables into the separate "room_db" database in two phases:
 * onPreMigrate loads them into memory and onPostMigrate inserts them. Several names change on the
 * way: tracked_geofences to tracked_geofence, post_office_mistakes to post_office_mistake,
 * issue_types to issue_type, and issues to issue.
 */
class MigratorV15V16 : Migrator {

    /**
     * These lists are the only state shared between the two phases: the read methods fill them and
     * the migrate methods drain them. Nothing clears them, so running onPreMigrate twice on one
     * instance would insert every row twice.
     */
    private val trackedGeofences = mutableListOf<TrackedGeofence>()
    /**
     * Holds only the text of the fields column for each row; the old row ids are not kept.
     */
    private val autoFillEntities = mutableListOf<String>()
    private val recentAutoFills = mutableListOf<RecentAutoFill>()
    private val postalCodes = mutableListOf<PostalCode>()
    private val postOfficeMistakes = mutableListOf<PostOfficeMistake>()
    private val issueTypes = mutableListOf<IssueType>()
    private val issues = mutableListOf<Issue>()

    /**
     * No read method catches exceptions, so a missing old table makes onPreMigrate throw and
     * leaves the lists partly filled.
     */
    override fun onPreMigrate(context: Context, db: SQLiteDatabase) {
        readTrackedGeofences(db)
        readAutoFillEntities(db)
        readRecentAutoFills(db)
        readPostalCodes(db)
        readPostOfficeMistakes(db)
        readIssueTypes(db)
        readIssues(db)
    }

    /**
     * Writes only what onPreMigrate buffered. The db argument is not used, since the rows go to a
     * different database file.
     */
    override fun onPostMigrate(context: Context, db: SQLiteDatabase) {
        writeToRoomDatabase(context)
    }

    private fun writeToRoomDatabase(context: Context) {
        // The helper expects schema version 4. SQLiteOpenHelper runs onUpgrade when the stored
        // version is 1 to 3, runs neither callback when it is already 4, and calls onCreate
        // instead when the file is new with version 0.
        val helper = object : SQLiteOpenHelper(context, "room_db", null, 4) {
            // Creates no tables, so every table written below must already exist or be created by
            // onUpgrade.
            override fun onCreate(db: SQLiteDatabase) {}

            // Every statement uses IF NOT EXISTS, so tables already present at the stored version
            // are left alone and only missing ones are created. For example, stored version 2
            // gives onUpgrade(2, 4), which creates any missing tables and then also takes the
            // ALTER branch below.
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                // create all missing tables
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `tracked_geofence` (" +
                            "`barcode` TEXT NOT NULL, " +
                            "`itemName` TEXT, " +
                            "`postOffice` TEXT, " +
                            "`lastShowingTimestamp` INTEGER, " +
                            "`showAgainType` INTEGER, " +

                            "PRIMARY KEY(`barcode`)" +
                            ")"
                )
                // Has only id and fields. Inserts leave id out, so AUTOINCREMENT numbers the rows
                // afresh.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `auto_fill_entities` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`fields` TEXT" +
                            ")"
                )
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `recent_auto_fill` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`fullName` TEXT, " +
                            "`address` TEXT, " +
                            "`postalCode` TEXT, " +
                            "`docType` TEXT, " +
                            "`series` TEXT, " +
                            "`number` TEXT, " +
                            "`issueDate` TEXT, " +
                            "`issuer` TEXT, " +
                            "`regAddress` TEXT" +
                            ")"
                )
                // Composite key: if two buffered rows share the same code and creationTime, the
                // second insert fails for that row alone and is logged.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `postal_code` (" +
                            "`name` TEXT, " +
                            "`address` TEXT NOT NULL, " +
                            "`code` TEXT NOT NULL, " +
                            "`creationTime` INTEGER NOT NULL, " +

                            "PRIMARY KEY(`code`, `creationTime`)" +
                            ")"
                )
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `post_office_mistake` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`postalCode` TEXT NOT NULL, " +
                            "`address` TEXT NOT NULL, " +
                            "`isPochtomat` INTEGER NOT NULL, " +
                            "`mistakes` TEXT NOT NULL, " +
                            "`comment` TEXT, " +
                            "`photos` TEXT" +
                            ")"
                )
                // The key is id together with locationId, so the same id may appear once per
                // location.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `issue_type` (" +
                            "`id` TEXT NOT NULL, " +
                            "`locationId` TEXT NOT NULL, " +
                            "`name` TEXT NOT NULL, " +
                            "`isPhotoRequired` INTEGER, " +
                            "`isDescriptionRequired` INTEGER, " +
                            "`title` TEXT NOT NULL, " +

                            "PRIMARY KEY(`id`, `locationId`)" +
                            ")"
                )
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `issue` (" +
                            "`id` TEXT NOT NULL, " +
                            "`displayNumber` TEXT NOT NULL, " +
                            "`locationId` TEXT NOT NULL, " +
                            "`locationName` TEXT NOT NULL, " +
                            "`typeId` TEXT NOT NULL, " +
                            "`typeName` TEXT NOT NULL, " +
                            "`createDate` TEXT NOT NULL, " +
                            "`updateDate` TEXT NOT NULL, " +
                            "`closeDate` TEXT, " +
                            "`expectedCloseDate` TEXT, " +
                            "`description` TEXT, " +
                            "`rating` INTEGER NOT NULL, " +
                            "`photos` TEXT NOT NULL, " +
                            "`closeComment` TEXT, " +
                            "`isClosed` INTEGER NOT NULL, " +
                            "`syncState` TEXT NOT NULL, " +

                            "PRIMARY KEY(`id`)" +
                            ")"
                )

                // apply modifications to existing tables
                if (db.version < 3) {
                    // Inside onUpgrade the stored version has not yet been raised to 4, so
                    // db.version here equals oldVersion. A file already at version 3 skips these
                    // ALTERs, which matters because adding a column that already exists makes
                    // execSQL throw.
                    db.execSQL("ALTER TABLE tracked_item ADD COLUMN isShowDescriptionForEmptyHistory INTEGER NOT NULL DEFAULT 0")
                    db.execSQL("ALTER TABLE tracked_item ADD COLUMN shortCommonParcelDescription TEXT")
                }
            }
        }

        // Declared outside try so that finally can close it. It stays null if opening the file
        // fails.
        var db: SQLiteDatabase? = null
        try {
            // Opening can throw, for example on a stored version above 4, because the helper does
            // not override downgrades. That exception lands in the catch below and no table is
            // written.
            db = helper.getWritableDatabase()
            // Tables are written in the same order they were read. insertRow handles errors per
            // row, so a failed row never skips later rows or later tables.
            migrateTrackedGeofences(db)
            migrateAutoFillEntities(db)
            migrateRecentAutoFills(db)
            migratePostalCodes(db)
            migratePostOfficeMistakes(db)
            migrateIssueTypes(db)
            migrateIssues(db)
        } catch (ex: Exception) {
            // Reached only for failures outside insertRow, such as opening the file. The message
            // is passed as a function reference, not as a built string.
            Logger.error(
                tag = logTag,
                message = ::roomWriteErrorMessage,
                e = ex
            )
        } finally {
            // Both db and helper are closed here. db is null when getWritableDatabase threw.
            db?.close()
            helper.close()
        }
    }

    private fun readTrackedGeofences(db: SQLiteDatabase) {
        // SELECT * ties every index below to the column order of the old table; column 0 is not
        // read.
        val cursor: Cursor? = db.rawQuery("SELECT * FROM tracked_geofences", null)
        if (cursor != null && cursor.moveToFirst()) {
            try {
                do {
                    // A null barcode skips the row, because barcode is the NOT NULL primary key of
                    // the new table. Inside a do-while, continue jumps to the moveToNext
                    // condition, so reading goes on with the next row.
                    val oldId = cursor.getString(1) ?: continue // getBarcode
                    val newEntity = TrackedGeofence(oldId).apply {
                        itemName = cursor.getString(2)
                        postOffice = cursor.getString(3)
                        lastShowingTimestamp = cursor.getInt(4)
                        showAgainType = cursor.getInt(5)
                    }
                    trackedGeofences.add(newEntity)
                } while (cursor.moveToNext())
            } finally {
                cursor.close()
            }
        }
    }

    /**
     * Keeps only column 1 of each row; the new table assigns its own ids.
     */
    private fun readAutoFillEntities(db: SQLiteDatabase) {
        val cursor = db.rawQuery("SELECT * FROM auto_fill_entities", null)
        if (cursor != null && cursor.moveToFirst()) {
            try {
                do {
                    // getFields
                    autoFillEntities.add(cursor.getString(1))
                } while (cursor.moveToNext())
            } finally {
                cursor.close()
            }
        }
    }

    private fun readRecentAutoFills(db: SQLiteDatabase) {
        val cursor = db.rawQuery("SELECT * FROM recent_auto_fill", null)
        if (cursor != null && cursor.moveToFirst()) {
            try {
                do {
                    // Reads columns 1 to 9 into the matching properties. Column 0 is dropped, so
                    // recent_auto_fill gives these rows new ids on insert.
                    val newEntity = RecentAutoFill().apply {
                        fullName = cursor.getString(1)
                        address = cursor.getString(2)
                        postalCode = cursor.getString(3)
                        docType = cursor.getString(4)
                        series = cursor.getString(5)
                        number = cursor.getString(6)
                        issueDate = cursor.getString(7)
                        issuer = cursor.getString(8)
                        regAddress = cursor.getString(9)
                    }
                    recentAutoFills.add(newEntity)
                } while (cursor.moveToNext())
            } finally {
                cursor.close()
            }
        }
    }

    private fun readPostalCodes(db: SQLiteDatabase) {
        val cursor = db.rawQuery("SELECT * FROM postal_code", null)
        if (cursor != null && cursor.moveToFirst()) {
            try {
                do {
                    // Rows with a null address or code are skipped, because both target columns
                    // are NOT NULL and code is part of the key. For example, a row with an address
                    // but a null code passes this check and is dropped by the next one.
                    val address = cursor.getString(2) ?: continue
                    val code = cursor.getString(3) ?: continue
                    postalCodes.add(
                        PostalCode(
                            name = cursor.getString(1),
                            address = address,
                            code = code,
                            creationTime = cursor.getLong(4)
                        )
                    )
                } while (cursor.moveToNext())
            } finally {
                cursor.close()
            }
        }
    }

    private fun readPostOfficeMistakes(db: SQLiteDatabase) {
        val cursor = db.rawQuery("SELECT * FROM post_office_mistakes", null)
        if (cursor != null && cursor.moveToFirst()) {
            try {
                do {
                    // Unlike the autoincrement tables above, column 0 is read as the id and
                    // carried over, so existing ids survive the move.
                    val newEntity = PostOfficeMistake(
                        id = cursor.getLong(0),
                        postalCode = cursor.getString(1),
                        address = cursor.getString(2),
                        isPochtomat = cursor.getInt(3),
                        mistakes = cursor.getString(5),
                        comment = cursor.getString(4),
                        photos = cursor.getString(6)
                    )
                    postOfficeMistakes.add(newEntity)
                } while (cursor.moveToNext())
            } finally {
                cursor.close()
            }
        }
    }

    private fun readIssueTypes(db: SQLiteDatabase) {
        val cursor = db.rawQuery("SELECT * FROM issue_types", null)
        if (cursor != null && cursor.moveToFirst()) {
            try {
                do {
                    // Reads positions 0 to 5, the same order in which the new issue_type table
                    // declares its columns.
                    val newEntity = IssueType(
                        id = cursor.getString(0),
                        locationId = cursor.getString(1),
                        name = cursor.getString(2),
                        isPhotoRequired = cursor.getInt(3),
                        isDescriptionRequired = cursor.getInt(4),
                        title = cursor.getString(5)
                    )
                    issueTypes.add(newEntity)
                } while (cursor.moveToNext())
            } finally {
                cursor.close()
            }
        }
    }

    private fun readIssues(db: SQLiteDatabase) {
        val cursor = db.rawQuery("SELECT * FROM issues", null)
        if (cursor != null && cursor.moveToFirst()) {
            try {
                do {
                    // Reads sixteen columns at positions 0 to 15, the same order as the columns of
                    // the new issue table.
                    val newEntity = Issue(
                        id = cursor.getString(0),
                        displayNumber = cursor.getString(1),
                        locationId = cursor.getString(2),
                        locationName = cursor.getString(3),
                        typeId = cursor.getString(4),
                        typeName = cursor.getString(5),
                        createDate = cursor.getString(6),
                        updateDate = cursor.getString(7),
                        closeDate = cursor.getString(8),
                        expectedCloseDate = cursor.getString(9),
                        description = cursor.getString(10),
                        rating = cursor.getInt(11),
                        photos = cursor.getString(12),
                        closeComment = cursor.getString(13),
                        isClosed = cursor.getInt(14),
                        syncState = cursor.getString(15)
                    )
                    issues.add(newEntity)
                } while (cursor.moveToNext())
            } finally {
                cursor.close()
            }
        }
    }

    private fun migrateTrackedGeofences(db: SQLiteDatabase) {
        trackedGeofences.forEach { trackedGeofence ->
            val newValues = ContentValues().apply {
                // barcode uses plain put because reading already skipped rows without one; the
                // nullable fields go through the OrNull extensions.
                put("barcode", trackedGeofence.barcode)
                putStringOrNull("itemName", trackedGeofence.itemName)
                putStringOrNull("postOffice", trackedGeofence.postOffice)
                putIntegerOrNull("lastShowingTimestamp", trackedGeofence.lastShowingTimestamp)
                putIntegerOrNull("showAgainType", trackedGeofence.showAgainType)
            }
            insertRow(db, "tracked_geofence", newValues)
        }
    }

    private fun migrateAutoFillEntities(db: SQLiteDatabase) {
        autoFillEntities.forEach { autoFillEntity ->
            val newValues = ContentValues().apply {
                // Only fields is set, so id is generated by the new table.
                putStringOrNull("fields", autoFillEntity)
            }
            insertRow(db, "auto_fill_entities", newValues)
        }
    }

    private fun migrateRecentAutoFills(db: SQLiteDatabase) {
        recentAutoFills.forEach { recentAutoFill ->
            val newValues = ContentValues().apply {
                putStringOrNull("fullName", recentAutoFill.fullName)
                putStringOrNull("address", recentAutoFill.address)
                putStringOrNull("postalCode", recentAutoFill.postalCode)
                putStringOrNull("docType", recentAutoFill.docType)
                putStringOrNull("series", recentAutoFill.series)
                putStringOrNull("number", recentAutoFill.number)
                putStringOrNull("issueDate", recentAutoFill.issueDate)
                putStringOrNull("issuer", recentAutoFill.issuer)
                putStringOrNull("regAddress", recentAutoFill.regAddress)
            }
            insertRow(db, "recent_auto_fill", newValues)
        }
    }

    private fun migratePostalCodes(db: SQLiteDatabase) {
        postalCodes.forEach { postalCode ->
            val newValues = ContentValues().apply {
                putStringOrNull("name", postalCode.name)
                // address and code were checked for null while reading, so they use plain put.
                put("address", postalCode.address)
                put("code", postalCode.code)
                put("creationTime", postalCode.creationTime)
            }
            insertRow(db, "postal_code", newValues)
        }
    }

    private fun migratePostOfficeMistakes(db: SQLiteDatabase) {
        postOfficeMistakes.forEach { postOfficeMistake ->
            val newValues = ContentValues().apply {
                // The id is written explicitly, so SQLite keeps this value instead of choosing
                // one; a duplicate id makes only that row's insert fail.
                put("id", postOfficeMistake.id)
                put("postalCode", postOfficeMistake.postalCode)
                put("address", postOfficeMistake.address)
                put("isPochtomat", postOfficeMistake.isPochtomat)
                put("mistakes", postOfficeMistake.mistakes)
                put("comment", postOfficeMistake.comment)
                put("photos", postOfficeMistake.photos)
            }
            insertRow(db, "post_office_mistake", newValues)
        }
    }

    private fun migrateIssueTypes(db: SQLiteDatabase) {
        issueTypes.forEach { issueType ->
            val newValues = ContentValues().apply {
                put("id", issueType.id)
                put("locationId", issueType.locationId)
                put("name", issueType.name)
                // These two flags are nullable in both the holder and the table, so they use
                // putIntegerOrNull.
                putIntegerOrNull("isPhotoRequired", issueType.isPhotoRequired)
                putIntegerOrNull("isDescriptionRequired", issueType.isDescriptionRequired)
                put("title", issueType.title)
            }
            insertRow(db, "issue_type", newValues)
        }
    }

    private fun migrateIssues(db: SQLiteDatabase) {
        issues.forEach { issue ->
            val newValues = ContentValues().apply {
                // Required text columns use put and the four nullable text columns use
                // putStringOrNull; rating and isClosed are written as integers.
                put("id", issue.id)
                put("displayNumber", issue.displayNumber)
                put("locationId", issue.locationId)
                put("locationName", issue.locationName)
                put("typeId", issue.typeId)
                put("typeName", issue.typeName)
                put("createDate", issue.createDate)
                put("updateDate", issue.updateDate)
                putStringOrNull("closeDate", issue.closeDate)
                putStringOrNull("expectedCloseDate", issue.expectedCloseDate)
                putStringOrNull("description", issue.description)
                put("rating", issue.rating)
                put("photos", issue.photos)
                putStringOrNull("closeComment", issue.closeComment)
                put("isClosed", issue.isClosed)
                put("syncState", issue.syncState)
            }
            insertRow(db, "issue", newValues)
        }
    }

    /**
     * Each row gets its own transaction. If an exception is thrown, the table and values are
     * logged and endTransaction rolls back only this row, because setTransactionSuccessful was
     * never reached. Rows committed earlier stay in place.
     */
    private fun insertRow(db: SQLiteDatabase, tableName: String, newValues: ContentValues) {
        try {
            db.beginTransaction()
            db.insert(tableName, null, newValues)
            db.setTransactionSuccessful()
        } catch (ex: Exception) {
            Logger.error(
                tag = logTag,
                message = {
                    buildInsertErrorMessage(newValues, tableName)
                },
                e = ex
            )
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Only barcode is fixed at construction. The other fields are vars so that
     * readTrackedGeofences can set them inside apply.
     */
    private class TrackedGeofence(
        val barcode: String,
        var itemName: String? = null,
        var postOffice: String? = null,
        var lastShowingTimestamp: Int? = null,
        var showAgainType: Int? = null,
    )

    /**
     * address and code are non-null because readPostalCodes drops every row where either one is
     * null.
     */
    private class PostalCode(
        val name: String?,
        val address: String,
        val code: String,
        val creationTime: Long
    )

    /**
     * Every field is a nullable var set after construction, so no field is required.
     */
    private class RecentAutoFill(
        var fullName: String? = null,
        var address: String? = null,
        var postalCode: String? = null,
        var docType: String? = null,
        var series: String? = null,
        var number: String? = null,
        var issueDate: String? = null,
        var issuer: String? = null,
        var regAddress: String? = null,
    )

    /**
     * Matches post_office_mistake including its id, which is copied instead of regenerated.
     */
    private class PostOfficeMistake(
        val id: Long,
        val postalCode: String,
        val address: String,
        val isPochtomat: Int,
        val mistakes: String,
        val comment: String?,
        val photos: String?,
    )

    /**
     * The two nullable Int flags match the columns without NOT NULL in issue_type.
     */
    private class IssueType(
        val id: String,
        val locationId: String,
        val name: String,
        val isPhotoRequired: Int?,
        val isDescriptionRequired: Int?,
        val title: String,
    )

    /**
     * The nullable fields are exactly the issue columns declared without NOT NULL.
     */
    private class Issue(
        val id: String,
        val displayNumber: String,
        val locationId: String,
        val locationName: String,
        val typeId: String,
        val typeName: String,
        val createDate: String,
        val updateDate: String,
        val closeDate: String?,
        val expectedCloseDate: String?,
        val description: String?,
        val rating: Int,
        val photos: String,
        val closeComment: String?,
        val isClosed: Int,
        val syncState: String,
    )

    companion object {

        // Used as the tag for both error logs.
        private val logTag: String = MigratorV15V16::class.java.simpleName

        // Referenced as ::roomWriteErrorMessage, so it must stay a no-argument function returning
        // String, like the lambda passed in insertRow.
        private fun roomWriteErrorMessage(): String {
            return "Cannot write data to Room database"
        }

        // Embeds the text form of the ContentValues, so the logged message lists every column and
        // value of the failed row.
        private fun buildInsertErrorMessage(newValues: ContentValues, tableName: String): String {
            return "Failed to insert new values $newValues into $tableName"
        }
    }
}
