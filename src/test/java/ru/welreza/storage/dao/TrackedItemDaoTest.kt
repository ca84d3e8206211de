/*
 * Room DAO tests on an in-memory Database that each test instance builds in its field initializer
 * and closes after the test. A user row is created first, and its timestamp is the userId every
 * stored row is keyed by. Items, details, filter links and saved filters are written through one
 * DAO and read back through others, which checks that the tables join on barcode and user.
 */
package ru.welreza.storage.dao

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.entities.ti.TrackedItemEntity
import ru.welreza.entities.ti.TrackedItemPreviewEntity
import ru.welreza.entities.ti.toTrackedItemPreviewStorageList
import ru.welreza.storage.entity.ti.FiltersTrackedItemsStorage
import ru.welreza.storage.entity.ti.TrackedItemsFiltersStorage
import ru.welreza.storage.mapper.ti.storage.TrackedItemMapper
import ru.welreza.storage.room.Database

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackedItemDaoTest {

    /**
     * allowMainThreadQueries lets the test thread call the DAOs directly, without Rx schedulers.
     */
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(), Database::class.java
    ).allowMainThreadQueries().build()

    /**
     * getOrCreateUser must run before any insert, because every row below carries this userId.
     */
    private val userId = database.userDao.getOrCreateUser("device", "token").timestamp

    @After
    fun close() = database.close()

    /** A fetched item is stored as TrackedItemRepositoryImpl.getByBarcode stores it and read back as its details. */
    @Test
    fun storedItemIsReadBackWithItsDetails() {
        // The mapper's result gets the userId on its preview through copy; the details are set in
        // place on the next line, since details is a mutable object.
        val stored = TrackedItemMapper().map(
            TrackedItemEntity(barcode = "RA123456785RU", itemName = "Boots", isRated = true, sender = "Ivanov", weight = 250)
        ).let { it.copy(preview = it.preview.copy(userId = userId)) }
        stored.details?.userId = userId
        database.trackedItemDao.insertItemsWithDetails(listOf(stored))

        // Relies on equals, so the preview and the details must both come back field for field.
        assertEquals(stored, database.trackedItemDao.getItem("RA123456785RU", userId))
        // blockingFirst takes the stream's first emission, and single() demands exactly one
        // details row for the barcode and user.
        val detail = database.trackedItemDao.getDetails("RA123456785RU", userId).blockingFirst().single()
        assertEquals("Boots", detail.itemName)
        assertTrue(detail.rated)
        assertEquals("Ivanov", detail.sender)
        assertEquals(250, detail.weight)
    }

    /** Saved previews list for their user, through a filter too; deleting takes their details along. */
    @Test
    fun previewsListByFilterAndGoWithTheirDetails() {
        val previews = listOf(TrackedItemPreviewEntity(barcode = "A1"), TrackedItemPreviewEntity(barcode = "B2"))
            .toTrackedItemPreviewStorageList(userId, emptyList(), emptyList())
        database.trackedItemDao.upsertItems(previews)
        database.filtersTrackedItemsDao.insertAll(listOf(FiltersTrackedItemsStorage(filters = "B2", barcode = "B2")))
        // Only A1 gets details, so the later delete has details to remove.
        database.trackedItemDao.insertDetails(listOf(TrackedItemMapper().map(TrackedItemEntity(barcode = "A1")).details!!.also { it.userId = userId }))

        // Sorted because the DAO's order is not part of what is checked.
        assertEquals(listOf("A1", "B2"), database.trackedItemDao.getPreviews(userId).blockingFirst().map { it.barcode }.sorted())
        // Only B2 is linked to the filter "B2" by the row inserted above.
        assertEquals(listOf("B2"), database.trackedItemDao.getPreviewsByFilter(userId, "B2").blockingFirst().map { it.barcode })

        // Deleting goes by barcode alone, and B2's rows stay untouched.
        database.trackedItemDao.deleteItemsAndDetails(listOf("A1"))
        assertNull(database.trackedItemDao.getPreview("A1", userId))
        assertEquals(listOf("B2"), database.trackedItemDao.getBarcodesByUser(userId))
    }

    /** Counting a user's saved filters, as FiltersDataStorageRoomImpl.loadSavedFilters does, leaves them stored. */
    @Test
    fun countingFiltersKeepsThem() {
        database.trackedItemsFiltersDao.insertAll(listOf(TrackedItemsFiltersStorage("A", userId), TrackedItemsFiltersStorage("B", userId)))

        assertEquals(2, database.trackedItemsFiltersDao.countByUser(userId))
        // The list is compared in order, so getByUser must return A before B.
        assertEquals(listOf("A", "B"), database.trackedItemsFiltersDao.getByUser(userId).map { it.filterId })
    }
}
