/*
 * Checks that LocationDiskStorageImpl asks its CacheTime whether a location's time is expired,
 * refuses to save an expired one, and stores a fresh one where a new instance on the same context
 * can read it.
 */
package ru.welreza.android.data.storage.impl

import android.app.Application
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.android.domain.cachetime.CacheTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationDiskStorageImplTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    private fun location(time: Long) = Location("").apply {
        latitude = 55.75
        longitude = 37.62
        this.time = time
    }

    /** A fresh location is written and read back by a new instance; an expired one is not kept. */
    @Test
    fun savesOnlyLocationsThatAreNotExpired() {
        // The lambda answers true for times below 1000, and saveLocation treats true as expired:
        // 500 gives true and is refused, while 2000 gives false and is saved.
        val cacheTime = CacheTime { time -> time < 1000L }
        val storage = LocationDiskStorageImpl(context, cacheTime)

        assertFalse(storage.saveLocation(location(500L)))
        // This is checked before the second save, so the null shows that nothing from the refused
        // location reached storage.
        assertNull(LocationDiskStorageImpl(context, cacheTime).location)

        assertTrue(storage.saveLocation(location(2000L)))
        val read = LocationDiskStorageImpl(context, cacheTime).location
        assertEquals(55.75, read.latitude, 0.0)
        // Both latitude and time come back through a new instance, so the stored form keeps the
        // time as well as the coordinates.
        assertEquals(2000L, read.time)
    }
}
