/*
 * Splits item storage on the step from version 29 to 30. tracked_item is rebuilt through a
 * temporary table that carries only the columns still kept there. A new tracked_item_detail table
 * is created for the other fields, along with two more tables for last views and filters. The
 * statements must run in the order shown: the temporary table is created and filled before the old
 * table is dropped, the rename follows the drop, and the index and the detail table's foreign key
 * then target the final tracked_item name.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV29V30 : Migration(29, 30) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Records what was seen per barcode and user. The table declares no foreign key, so
        // nothing in the schema removes its rows when a user or item is deleted. id is assigned by
        // AUTOINCREMENT.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `tracked_item_detail_last_views`(" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" +
                "," +
                "`barcode` TEXT NOT NULL" +
                "," +
                "`userId` INTEGER NOT NULL" +
                "," +
                "`deliveryStatus` TEXT" +
                "," +
                "`partnerDeliveryStatus` TEXT" +
                ")",
        )
        // Holds the new tracked_item shape. (barcode, userId) becomes the primary key, and userId
        // references users with ON DELETE CASCADE, so deleting a user removes that user's items.
        // currentPartnerDeliveryPreview is the one new column. Every NOT NULL column lacks a
        // default, so any insert after this migration must supply a value for each of them.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `tracked_item_temp` (" +
                "`barcode` TEXT NOT NULL, " +
                "`itemName` TEXT, " +
                "`itemType` TEXT, " +
                "`createDate` TEXT, " +
                "`firstHistoryItem` TEXT, " +
                "`lastHistoryItem` TEXT, " +
                "`isRated` INTEGER NOT NULL, " +
                "`rating` INTEGER, " +
                "`isHasEuv` INTEGER NOT NULL, " +
                "`forPayment` REAL, " +
                "`customsPaymentStatus` TEXT, " +
                "`isLetter` INTEGER NOT NULL, " +
                "`isAutoAdded` INTEGER NOT NULL, " +
                "`shortCommonParcelDescription` TEXT, " +
                "`endStorageDate` TEXT, " +
                "`isViewed` INTEGER NOT NULL, " +
                "`lastOperationViewed` INTEGER NOT NULL, " +
                "`lastOperationViewedDate` TEXT, " +
                "`showAutoAddMarker` INTEGER, " +
                "`storageTime` INTEGER, " +
                "`isShowDescriptionForEmptyHistory` INTEGER NOT NULL, " +
                "`userId` INTEGER NOT NULL, " +
                "`created` INTEGER NOT NULL, " +
                "`deleted` INTEGER NOT NULL, " +
                "`nameUpdated` INTEGER NOT NULL, " +
                "`ratingUpdated` INTEGER NOT NULL, " +
                "`customsPaymentMade` INTEGER NOT NULL, " +
                "`synced` INTEGER NOT NULL, " +
                "`complaints` TEXT, " +
                "`deliveries` TEXT, " +
                "`invoices` TEXT, " +
                "`complaintsToUpdate` TEXT, " +
                "`untrackable` INTEGER NOT NULL, " +
                "`forcedArchive` INTEGER NOT NULL, " +
                "`forcedArchiveDate` TEXT, " +
                "`statusGroup` TEXT, " +
                "`sortOrderWeight` TEXT, " +
                "`actualStatusGroup` TEXT, " +
                "`blankF7` INTEGER NOT NULL, " +
                "`formless` INTEGER NOT NULL, " +
                "`showInstruction` INTEGER NOT NULL, " +
                "`showWeightInfo` INTEGER NOT NULL, " +
                "`formlessInfo` TEXT, " +
                "`ezpInfo` TEXT, " +
                "`e22State` TEXT, " +
                "`commonRate` TEXT, " +
                "`commonRatingLight` TEXT, " +
                "`canCancelDelivery` INTEGER NOT NULL, " +
                "`humanRole` TEXT, " +
                "`storageStatus` TEXT, " +
                "`storageTimeStatus` TEXT, " +
                "`interlinearStatus` TEXT, " +
                "`canceledDelivery` TEXT, " +
                "`title` TEXT, " +
                "`complexCode` TEXT, " +
                "`currentDelivery` TEXT, " +
                "`payOnlineDetails` TEXT, " +
                "`complexType` TEXT, " +
                "`complexShouldPickUpGroup` INTEGER, " +
                "`groupInfo` TEXT, " +
                "`deliveryProcessing` INTEGER, " +
                "`currentPartnerDeliveryPreview` TEXT, " +
                "PRIMARY KEY(`barcode`, `userId`), " +
                "FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        )
        // Copies the existing rows column by column. Both lists name the same columns in the same
        // order, because the SELECT feeds the INSERT by position. currentPartnerDeliveryPreview is
        // not listed, so copied rows get NULL there. A row whose (barcode, userId) pair repeats
        // would fail the new primary key and stop the copy.
        database.execSQL(
            "INSERT INTO tracked_item_temp (" +
                "barcode,itemName,itemType,createDate,firstHistoryItem,lastHistoryItem,isRated,rating," +
                "isHasEuv,forPayment,customsPaymentStatus,isLetter,isAutoAdded,shortCommonParcelDescription," +
                "endStorageDate,isViewed,lastOperationViewed,lastOperationViewedDate,showAutoAddMarker," +
                "storageTime,isShowDescriptionForEmptyHistory,userId,created,deleted,nameUpdated," +
                "ratingUpdated,customsPaymentMade,synced,complaints,deliveries,invoices,complaintsToUpdate," +
                "untrackable,forcedArchive,forcedArchiveDate,statusGroup,sortOrderWeight,actualStatusGroup," +
                "blankF7,formless,showInstruction,showWeightInfo,formlessInfo,ezpInfo,e22State,commonRate," +
                "commonRatingLight,canCancelDelivery,humanRole,storageStatus,storageTimeStatus,interlinearStatus," +
                "canceledDelivery,title,complexCode,currentDelivery,payOnlineDetails," +
                "complexType,complexShouldPickUpGroup,groupInfo,deliveryProcessing" +
                ") SELECT " +
                "barcode,itemName,itemType,createDate,firstHistoryItem,lastHistoryItem,isRated,rating," +
                "isHasEuv,forPayment,customsPaymentStatus,isLetter,isAutoAdded,shortCommonParcelDescription," +
                "endStorageDate,isViewed,lastOperationViewed,lastOperationViewedDate,showAutoAddMarker," +
                "storageTime,isShowDescriptionForEmptyHistory,userId,created,deleted,nameUpdated," +
                "ratingUpdated,customsPaymentMade,synced,complaints,deliveries,invoices,complaintsToUpdate," +
                "untrackable,forcedArchive,forcedArchiveDate,statusGroup,sortOrderWeight,actualStatusGroup," +
                "blankF7,formless,showInstruction,showWeightInfo,formlessInfo,ezpInfo,e22State,commonRate," +
                "commonRatingLight,canCancelDelivery,humanRole,storageStatus,storageTimeStatus,interlinearStatus," +
                "canceledDelivery,title,complexCode,currentDelivery,payOnlineDetails," +
                "complexType,complexShouldPickUpGroup,groupInfo,deliveryProcessing" +
                " FROM tracked_item",
        )
        // Dropping the old table discards every column that the temporary table leaves out. These
        // include payOnlineInfo, deliveredTimeInfo, sourceBarcode, notificationBarcode, blankF22,
        // storageStatusEx, emsBooking, ezpPaymentInfo, promoAvailable and promoValue.
        database.execSQL("DROP TABLE tracked_item")
        // The rename can only run after the drop, because tracked_item must no longer exist under
        // that name.
        database.execSQL("ALTER TABLE tracked_item_temp RENAME TO tracked_item")
        // The index is created after the rename so that it attaches to the table under its final
        // name.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_tracked_item_barcode_userId` ON `tracked_item` (`barcode`, `userId`)",
        )
        // Holds per-item detail fields keyed by the same (barcode, userId) pair as tracked_item.
        // The table is created empty; none of the discarded tracked_item values are copied into
        // it. With ON DELETE NO ACTION and foreign keys enforced, a tracked_item row that still
        // has a detail row cannot be deleted.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `tracked_item_detail` (" +
                "`barcode` TEXT NOT NULL, " +
                "`userId` INTEGER NOT NULL, " +
                "`historyItems` TEXT, " +
                "`payOnlineInfo` TEXT, " +
                "`payedInvoices` TEXT, " +
                "`deliveredTimeInfo` TEXT, " +
                "`notificationBarcode` TEXT, " +
                "`sourceBarcode` TEXT, " +
                "`blankF22` INTEGER NOT NULL, " +
                "`storageStatusEx` TEXT, " +
                "`emsBooking` TEXT, " +
                "`ezpPaymentInfo` TEXT, " +
                "`promoAvailable` INTEGER NOT NULL," +
                "`deliveryEmsCourier` INTEGER NOT NULL, " +
                "`promoValue` REAL, " +
                "`commonParcelDescription` TEXT, " +
                "`currentPartnerDeliveryDetail` TEXT, " +
                "PRIMARY KEY(`barcode`, `userId`), " +
                "FOREIGN KEY(`barcode`, `userId`) REFERENCES `tracked_item`(`barcode`, `userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_tracked_item_detail_barcode_userId` ON `tracked_item_detail` (`barcode`, `userId`)",
        )
        // Links filter values to barcodes. The composite primary key rejects a repeated (filters,
        // barcode) pair, and the table has no userId and no foreign key.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `filters_tracked_items` (`filters` TEXT NOT NULL, `barcode` TEXT NOT NULL, PRIMARY KEY(`filters`, `barcode`))",
        )
    }
}
