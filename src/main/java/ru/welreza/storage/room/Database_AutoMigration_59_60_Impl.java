/*
 * Upgrades the Room database from schema version 59 to 60 by rebuilding two tables, first
 * tracked_item and then tracked_item_detail. Each rebuild runs the same steps: create a `_new_`
 * copy with the target schema, copy the rows across, drop the old table, rename the copy into its
 * place and recreate its index. The copy statements move data between columns with different
 * names: tracked_item's old payOnlineDetails column fills its new payOnlineInfo column, and
 * tracked_item_detail's old payOnlineInfo fills its new payOnlineDetails. After both rebuilds the
 * foreign keys of both tables are checked, and then the spec's post-migration hook runs on the
 * same connection.
 */
package ru.welreza.storage.room;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import ru.welreza.storage.migrators.MigratorV59V60AutoSpec;

/**
 * Covers a single version step and keeps the spec whose hook is the last thing migrate calls.
 */
final class Database_AutoMigration_59_60_Impl extends Migration {

    /**
     * Created once in the constructor. Only its onPostMigrate is used, after every schema
     * statement and both foreign key checks have run.
     */
    private final AutoMigrationSpec autoMigrationSpec;

    public Database_AutoMigration_59_60_Impl() {
        // Declares that this migration takes a database stored at version 59 to version 60.
        super(59, 60);
        this.autoMigrationSpec = new MigratorV59V60AutoSpec();
    }

    @Override
    public void migrate(SQLiteConnection connection) {
        // The new table is built under a temporary name so the old tracked_item stays readable for
        // the INSERT ... SELECT that follows. The composite primary key (barcode, userId) lets one
        // barcode appear once per user. When foreign key enforcement is on, ON DELETE CASCADE on
        // userId removes a user's tracked items once the matching users row is deleted.
        SQLite.execSQL(
                connection,
                (
                        "CREATE TABLE IF NOT EXISTS `_new_tracked_item`" +
                                " (`barcode` TEXT NOT NULL," +
                                " `itemName` TEXT," +
                                " `itemType` TEXT," +
                                " `createDate` TEXT," +
                                " `firstHistoryItem` TEXT," +
                                " `lastHistoryItem` TEXT," +
                                " `isRated` INTEGER NOT NULL," +
                                " `rating` INTEGER," +
                                " `isHasEuv` INTEGER NOT NULL," +
                                " `forPayment` REAL," +
                                " `customsPaymentStatus` TEXT," +
                                " `isLetter` INTEGER NOT NULL," +
                                " `isAutoAdded` INTEGER NOT NULL," +
                                " `shortCommonParcelDescription` TEXT," +
                                " `endStorageDate` TEXT," +
                                " `groupStatus` TEXT," +
                                " `isViewed` INTEGER NOT NULL," +
                                " `lastOperationViewed` INTEGER NOT NULL," +
                                " `lastOperationViewedDate` TEXT," +
                                " `showAutoAddMarker` INTEGER," +
                                " `storageTime` INTEGER," +
                                " `isShowDescriptionForEmptyHistory` INTEGER NOT NULL," +
                                " `userId` INTEGER NOT NULL," +
                                " `created` INTEGER NOT NULL," +
                                " `deleted` INTEGER NOT NULL," +
                                " `nameUpdated` INTEGER NOT NULL," +
                                " `ratingUpdated` INTEGER NOT NULL," +
                                " `customsPaymentMade` INTEGER NOT NULL," +
                                " `synced` INTEGER NOT NULL," +
                                " `complaints` TEXT," +
                                " `deliveries` TEXT," +
                                " `invoices` TEXT," +
                                " `complaintsToUpdate` TEXT," +
                                " `untrackable` INTEGER NOT NULL," +
                                " `forcedArchive` INTEGER NOT NULL," +
                                " `forcedArchiveDate` TEXT," +
                                " `statusGroup` TEXT," +
                                " `sortOrderWeight` TEXT," +
                                " `actualStatusGroup` TEXT," +
                                " `blankF7` INTEGER NOT NULL," +
                                " `formless` INTEGER NOT NULL," +
                                " `showInstruction` INTEGER NOT NULL," +
                                " `formlessInfo` TEXT," +
                                " `isPaymentUponReceipt` INTEGER NOT NULL," +
                                " `ezpInfo` TEXT," +
                                " `e22State` TEXT," +
                                " `commonRate` TEXT," +
                                " `commonRatingLight` TEXT," +
                                " `canCancelDelivery` INTEGER NOT NULL," +
                                " `humanRole` TEXT," +
                                " `storageStatus` TEXT," +
                                " `storageTimeStatus` TEXT," +
                                " `interlinearStatus` TEXT," +
                                " `canceledDelivery` TEXT," +
                                " `title` TEXT," +
                                " `complexCode` TEXT," +
                                " `currentDelivery` TEXT," +
                                " `payOnlineInfo` TEXT," +
                                " `complexType` TEXT," +
                                " `complexShouldPickUpGroup` INTEGER," +
                                " `groupInfo` TEXT," +
                                " `deliveryProcessing` INTEGER," +
                                " `currentPartnerDeliveryPreview` TEXT," +
                                " `currentPartnerPickupPreview` TEXT," +
                                " `shelfLifeOrderStatus` TEXT," +
                                " `omsOrderId` TEXT," +
                                " `declarationClarification` INTEGER," +
                                " PRIMARY KEY(`barcode`, `userId`)," +
                                " FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                )
        );

        // Copies rows by position: each name in the target list is filled from the expression in
        // the same place in the SELECT list, so the two lists must stay aligned whenever a column
        // is added or moved. Most positions use the same name on both sides. The exception is the
        // new payOnlineInfo column, which reads the old payOnlineDetails column, so text stored in
        // payOnlineDetails at version 59 ends up in payOnlineInfo. If any column named in the
        // SELECT is missing from the old table, the statement fails.
        SQLite.execSQL(
                connection,
                "INSERT INTO `_new_tracked_item` (`barcode`,`itemName`,`itemType`,`createDate`,`firstHistoryItem`,`lastHistoryItem`,`isRated`,`rating`,`isHasEuv`,`forPayment`,`customsPaymentStatus`,`isLetter`,`isAutoAdded`,`shortCommonParcelDescription`,`endStorageDate`,`groupStatus`,`isViewed`,`lastOperationViewed`,`lastOperationViewedDate`,`showAutoAddMarker`,`storageTime`,`isShowDescriptionForEmptyHistory`,`userId`,`created`,`deleted`,`nameUpdated`,`ratingUpdated`,`customsPaymentMade`,`synced`,`complaints`,`deliveries`,`invoices`,`complaintsToUpdate`,`untrackable`,`forcedArchive`,`forcedArchiveDate`,`statusGroup`,`sortOrderWeight`,`actualStatusGroup`,`blankF7`,`formless`,`showInstruction`,`formlessInfo`,`isPaymentUponReceipt`,`ezpInfo`,`e22State`,`commonRate`,`commonRatingLight`,`canCancelDelivery`,`humanRole`,`storageStatus`,`storageTimeStatus`,`interlinearStatus`,`canceledDelivery`,`title`,`complexCode`,`currentDelivery`,`payOnlineInfo`,`complexType`,`complexShouldPickUpGroup`,`groupInfo`,`deliveryProcessing`,`currentPartnerDeliveryPreview`,`currentPartnerPickupPreview`,`shelfLifeOrderStatus`,`omsOrderId`,`declarationClarification`) SELECT `barcode`,`itemName`,`itemType`,`createDate`,`firstHistoryItem`,`lastHistoryItem`,`isRated`,`rating`,`isHasEuv`,`forPayment`,`customsPaymentStatus`,`isLetter`,`isAutoAdded`,`shortCommonParcelDescription`,`endStorageDate`,`groupStatus`,`isViewed`,`lastOperationViewed`,`lastOperationViewedDate`,`showAutoAddMarker`,`storageTime`,`isShowDescriptionForEmptyHistory`,`userId`,`created`,`deleted`,`nameUpdated`,`ratingUpdated`,`customsPaymentMade`,`synced`,`complaints`,`deliveries`,`invoices`,`complaintsToUpdate`,`untrackable`,`forcedArchive`,`forcedArchiveDate`,`statusGroup`,`sortOrderWeight`,`actualStatusGroup`,`blankF7`,`formless`,`showInstruction`,`formlessInfo`,`isPaymentUponReceipt`,`ezpInfo`,`e22State`,`commonRate`,`commonRatingLight`,`canCancelDelivery`,`humanRole`,`storageStatus`,`storageTimeStatus`,`interlinearStatus`,`canceledDelivery`,`title`,`complexCode`,`currentDelivery`,`payOnlineDetails`,`complexType`,`complexShouldPickUpGroup`,`groupInfo`,`deliveryProcessing`,`currentPartnerDeliveryPreview`,`currentPartnerPickupPreview`,`shelfLifeOrderStatus`,`omsOrderId`,`declarationClarification` FROM `tracked_item`"
        );

        // Runs only after the copy, so every row already lives in `_new_tracked_item`. Dropping
        // the table also drops its indexes, which is why the index is created again below.
        SQLite.execSQL(
                connection,
                "DROP TABLE `tracked_item`"
        );

        // Renaming gives the copy the table name that the entity's queries use.
        SQLite.execSQL(
                connection,
                "ALTER TABLE `_new_tracked_item` RENAME TO `tracked_item`"
        );

        // Recreated on the renamed table. IF NOT EXISTS makes the statement a no-op when an index
        // with this name already exists.
        SQLite.execSQL(
                connection,
                "CREATE INDEX IF NOT EXISTS `index_tracked_item_barcode_userId` ON `tracked_item` (`barcode`, `userId`)"
        );

        // Rebuilt after tracked_item, so its foreign key on (barcode, userId) points at a
        // tracked_item table that already has its final schema. With enforcement on, ON DELETE NO
        // ACTION makes deleting a tracked_item row that still has a detail row fail instead of
        // cascading. showWeightInfo is the only column here with a DEFAULT, which is 0.
        SQLite.execSQL(
                connection,
                (
                        "CREATE TABLE IF NOT EXISTS `_new_tracked_item_detail` (`barcode` TEXT NOT NULL, " +
                                "`userId` INTEGER NOT NULL, " +
                                "`historyItems` TEXT, " +
                                "`groupHistory` TEXT, " +
                                "`deadlineDelivery` TEXT, " +
                                "`payOnlineDetails` TEXT, " +
                                "`paymentUponReceiptCost` REAL, " +
                                "`payedInvoices` TEXT, " +
                                "`deliveredTimeInfo` TEXT, " +
                                "`notificationBarcode` TEXT, " +
                                "`commonParcelDescription` TEXT, " +
                                "`sourceBarcode` TEXT, " +
                                "`blankF22` INTEGER NOT NULL, " +
                                "`storageStatusEx` TEXT, " +
                                "`emsBooking` TEXT, " +
                                "`emsPickup` TEXT, " +
                                "`ezpPaymentInfo` TEXT, " +
                                "`promoAvailable` INTEGER NOT NULL, " +
                                "`promoValue` REAL, " +
                                "`currentPartnerDeliveryDetail` TEXT, " +
                                "`currentPartnerPickupDetail` TEXT, " +
                                "`deliveryEmsCourier` INTEGER NOT NULL, " +
                                "`showOfficeBookingButton` INTEGER NOT NULL, " +
                                "`epoaAvailable` INTEGER, " +
                                "`orderDeepLink` TEXT, " +
                                "`canShelfLifeBeExtended` INTEGER NOT NULL, " +
                                "`shelfLifeExtendButtonStatus` TEXT, " +
                                "`completeness` INTEGER NOT NULL, " +
                                "`completenessShortMsg` TEXT, " +
                                "`completenessLongMsg` TEXT, " +
                                "`emsCourierOmsOrders` TEXT, " +
                                "`deliveryStatus` TEXT, " +
                                "`mailTypeName` TEXT, " +
                                "`insuranceValue` REAL, " +
                                "`weight` INTEGER, " +
                                "`dimensions` TEXT, " +
                                "`sender` TEXT, " +
                                "`recipient` TEXT, " +
                                "`destinationAddress` TEXT, " +
                                "`autoAddInfo` TEXT, " +
                                "`withDiscount` INTEGER NOT NULL, " +
                                "`showWeightInfo` INTEGER NOT NULL DEFAULT 0, " +
                                "`typeOfDelivery` TEXT, " +
                                "PRIMARY KEY(`barcode`, `userId`), " +
                                "FOREIGN KEY(`barcode`, `userId`) REFERENCES `tracked_item`(`barcode`, `userId`) " +
                                "ON UPDATE NO ACTION ON DELETE NO ACTION )"
                )
        );

        // Uses the same positional copy as for tracked_item, here moving the old payOnlineInfo
        // column into the new payOnlineDetails column. showWeightInfo is left out of both lists,
        // so each copied row takes the column default. For example, a detail row carried over from
        // version 59 reads showWeightInfo = 0, which also satisfies its NOT NULL constraint.
        SQLite.execSQL(
                connection,
                "INSERT INTO `_new_tracked_item_detail` (`barcode`,`userId`,`historyItems`,`groupHistory`,`deadlineDelivery`,`payOnlineDetails`,`paymentUponReceiptCost`,`payedInvoices`,`deliveredTimeInfo`,`notificationBarcode`,`commonParcelDescription`,`sourceBarcode`,`blankF22`,`storageStatusEx`,`emsBooking`,`emsPickup`,`ezpPaymentInfo`,`promoAvailable`,`promoValue`,`currentPartnerDeliveryDetail`,`currentPartnerPickupDetail`,`deliveryEmsCourier`,`showOfficeBookingButton`,`epoaAvailable`,`orderDeepLink`,`canShelfLifeBeExtended`,`shelfLifeExtendButtonStatus`,`completeness`,`completenessShortMsg`,`completenessLongMsg`,`emsCourierOmsOrders`,`deliveryStatus`,`mailTypeName`,`insuranceValue`,`weight`,`dimensions`,`sender`,`recipient`,`destinationAddress`,`autoAddInfo`,`withDiscount`,`typeOfDelivery`) SELECT `barcode`,`userId`,`historyItems`,`groupHistory`,`deadlineDelivery`,`payOnlineInfo`,`paymentUponReceiptCost`,`payedInvoices`,`deliveredTimeInfo`,`notificationBarcode`,`commonParcelDescription`,`sourceBarcode`,`blankF22`,`storageStatusEx`,`emsBooking`,`emsPickup`,`ezpPaymentInfo`,`promoAvailable`,`promoValue`,`currentPartnerDeliveryDetail`,`currentPartnerPickupDetail`,`deliveryEmsCourier`,`showOfficeBookingButton`,`epoaAvailable`,`orderDeepLink`,`canShelfLifeBeExtended`,`shelfLifeExtendButtonStatus`,`completeness`,`completenessShortMsg`,`completenessLongMsg`,`emsCourierOmsOrders`,`deliveryStatus`,`mailTypeName`,`insuranceValue`,`weight`,`dimensions`,`sender`,`recipient`,`destinationAddress`,`autoAddInfo`,`withDiscount`,`typeOfDelivery` FROM `tracked_item_detail`"
        );

        // Runs only after the copy has finished. The table's indexes are removed together with it.
        SQLite.execSQL(
                connection,
                "DROP TABLE `tracked_item_detail`"
        );

        // Restores the name that the detail entity's queries use.
        SQLite.execSQL(
                connection,
                "ALTER TABLE `_new_tracked_item_detail` RENAME TO `tracked_item_detail`"
        );

        // Needed again because the drop above removed the old index along with its table.
        SQLite.execSQL(
                connection,
                "CREATE INDEX IF NOT EXISTS `index_tracked_item_detail_barcode_userId` ON `tracked_item_detail` (`barcode`, `userId`)"
        );

        // Verify foreign keys of the rebuilt tables
        DBUtil.foreignKeyCheck(
                connection,
                "tracked_item"
        );

        // Checked on its own, separately from tracked_item. Its references point at the
        // tracked_item rows copied earlier, so a detail row whose (barcode, userId) pair has no
        // matching tracked_item row is reported here.
        DBUtil.foreignKeyCheck(
                connection,
                "tracked_item_detail"
        );

        // Reached only if both foreign key checks returned without throwing. The spec then works
        // on the finished version 60 tables through the same connection.
        autoMigrationSpec.onPostMigrate(connection);
    }

}
