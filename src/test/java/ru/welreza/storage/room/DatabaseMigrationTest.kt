/*
 * Builds a version-58 database from the one the app creates. It rewrites three tables back to
 * their old shapes from their own stored CREATE statements, fills in one user, item, detail and
 * home row, and stamps version 58. A second open through StorageModule then has to migrate the
 * file, and the rows are read back through the DAO and raw queries on a worker thread.
 */
package ru.welreza.storage.room

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.norroria.welreza.client.android.di.module.data.StorageModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors
import ru.welreza.storage.migrators.MigratorV47V48
import ru.welreza.storage.migrators.MigratorV48V49
import ru.welreza.storage.migrators.MigratorV49V50
import ru.welreza.storage.migrators.MigratorV50V51
import ru.welreza.storage.migrators.MigratorV51V52
import ru.welreza.storage.migrators.MigratorV52V53
import ru.welreza.storage.migrators.MigratorV53V54
import ru.welreza.storage.migrators.MigratorV54V55
import ru.welreza.storage.migrators.MigratorV55V56
import ru.welreza.storage.migrators.MigratorV56V57
import ru.welreza.storage.migrators.MigratorV57V58
import ru.welreza.storage.migrators.MigratorV58V59
import ru.welreza.storage.migrators.MigratorV60V61
import ru.welreza.storage.migrators.MigratorV61V62

/**
 * A version-58 database, as the app left it, opened through the app's own builder (StorageModule): Room runs
 * 58→59, the 59→60 auto-migration, 60→61 and 61→62, and the stored item, its details and the home sections
 * survive into the version-62 schema that Database_Impl validates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseMigrationTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * No 59→60 migrator is passed, since that step is the auto-migration; every other step from 58
     * up must be here for Room to find a path.
     */
    private fun openThroughApp() = StorageModule().provideDatabase(
        context, MigratorV47V48(), MigratorV48V49(), MigratorV49V50(), MigratorV50V51(), MigratorV51V52(),
        MigratorV52V53(), MigratorV53V54(), MigratorV54V55(), MigratorV55V56(), MigratorV56V57(), MigratorV57V58(),
        MigratorV58V59(), MigratorV60V61(), MigratorV61V62()
    )

    @Test
    fun version58DataSurvivesTheMigrations() {
        // Opening and touching writableDatabase creates room_db at the current version, which the
        // rewrite below starts from. close frees the file before the raw open, and get() waits and
        // rethrows any failure.
        Executors.newSingleThreadExecutor().submit { openThroughApp().apply { openHelper.writableDatabase }.close() }.get()
        val file = context.getDatabasePath("room_db")
        // A plain SQLiteDatabase runs no Room migration or schema check, and use closes it before
        // Room reopens the file.
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            // The three tables that 58→62 changes, in their version-58 shapes: each later migration undone
            // (61→62 added tracked_item.delivery, 60→61 tracked_item_detail.hasUzeuv, 59→60 swapped the
            // payOnline columns and added showWeightInfo, 58→59 turned homeSections into two columns).
            val item = schemaOf(db, "tracked_item").replace(", `delivery` TEXT", "").replace("`payOnlineInfo`", "`payOnlineDetails`")
            // Each replace must match the exact text of the current CREATE statement. If a column
            // definition changes, the replace silently does nothing and the rebuilt table keeps
            // the newer column.
            val detail = schemaOf(db, "tracked_item_detail").replace(Regex(", `(hasUzeuv|showWeightInfo)` INTEGER NOT NULL( DEFAULT 0)?"), "")
                .replace("`payOnlineDetails`", "`payOnlineInfo`")
            listOf("tracked_item_detail", "tracked_item", "home_sections").forEach { db.execSQL("DROP TABLE `$it`") }
            db.execSQL(item)
            db.execSQL(detail)
            db.execSQL("CREATE TABLE `home_sections` (`id` INTEGER NOT NULL, `homeSections` TEXT NOT NULL, PRIMARY KEY(`id`))")
            // The userId 1 in the rows below points at this user.
            db.execSQL("INSERT INTO users (id, deviceToken, pochtaIdToken) VALUES (1, 'device', 'token')")
            // Columns left out take their default or null, so every NOT NULL column without a
            // default must be listed here.
            db.execSQL(
                "INSERT INTO tracked_item (barcode, itemName, userId, isRated, isHasEuv, isLetter, isAutoAdded, isViewed, " +
                    "lastOperationViewed, isShowDescriptionForEmptyHistory, created, deleted, nameUpdated, ratingUpdated, " +
                    "customsPaymentMade, synced, untrackable, forcedArchive, blankF7, formless, showInstruction, " +
                    "isPaymentUponReceipt, canCancelDelivery) VALUES (?, ?, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0)",
                arrayOf("RA123456785RU", "Boots")
            )
            db.execSQL(
                "INSERT INTO tracked_item_detail (barcode, userId, sender, blankF22, promoAvailable, deliveryEmsCourier, " +
                    "showOfficeBookingButton, canShelfLifeBeExtended, completeness, withDiscount) VALUES (?, 1, ?, 0, 0, 0, 0, 0, 0, 0)",
                arrayOf("RA123456785RU", "Ivanov")
            )
            // After 58→59 this text must sit in staticSections, with dynamicSections starting as
            // "[]", as the reads below check.
            db.execSQL("INSERT INTO home_sections (id, homeSections) VALUES (1, ?)", arrayOf("{\"sections\":[]}"))
            // Setting version writes user_version, which Room reads to start migrating from 58.
            db.version = 58
        }

        // Room opens lazily, so the migrations run at the first query inside the executor, not
        // here.
        val database = openThroughApp()
        try {
            // Room keeps the main thread free of queries: the app reads on its schedulers.
            Executors.newSingleThreadExecutor().submit {
                val stored = database.trackedItemDao.getItem("RA123456785RU", 1)
                assertEquals("Boots", stored.preview.itemName)
                assertNull(stored.preview.delivery)
                // The !! fails the test if the item lost its detail row in the migrations.
                assertEquals("Ivanov", stored.details!!.sender)
                database.openHelper.readableDatabase.query("SELECT staticSections, dynamicSections FROM home_sections").use {
                    it.moveToFirst()
                    assertEquals("{\"sections\":[]}", it.getString(0))
                    assertEquals("[]", it.getString(1))
                }
                assertEquals(62, database.openHelper.readableDatabase.version)
            }.get()
        } finally {
            // Closing in finally releases the file even when an assertion in the worker fails.
            database.close()
        }
    }

    /**
     * Reads a table's stored CREATE statement. If the table is missing, moveToFirst finds no row
     * and getString throws.
     */
    private fun schemaOf(db: SQLiteDatabase, table: String): String =
        db.rawQuery("SELECT sql FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table)).use { it.moveToFirst(); it.getString(0) }
}
