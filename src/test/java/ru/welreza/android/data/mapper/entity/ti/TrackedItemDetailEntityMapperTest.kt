/*
 * Checks that the detail mapper copies a tracked item's barcode, storage status and rating flag,
 * picks the group status from the history, and fills in defaults for fields the entity leaves out.
 */
package ru.welreza.android.data.mapper.entity.ti

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import ru.welreza.entities.ti.GroupHistory
import ru.welreza.entities.ti.StatusGroup
import ru.welreza.entities.ti.TrackedItemEntity

class TrackedItemDetailEntityMapperTest {

    /**
     * Every history entry gets the same code and direction and differs only by title and the
     * future flag, so only those two can decide which entry becomes the status.
     */
    private fun group(title: String, future: Boolean) =
        GroupHistory(GroupHistory.GroupCode.IN_WAY, title, GroupHistory.Direction.RECIPIENT, null, future, emptyList())

    @Test
    fun mapsServerItemToDetail() {
        // Of accepted, in way and delivered, only delivered is marked future, so in way is the
        // last entry already reached.
        val entity = TrackedItemEntity(
            barcode = "RA123456789RU",
            storageStatus = "stored",
            isRated = true,
            groupHistory = listOf(group("accepted", false), group("in way", false), group("delivered", true)),
        )

        val detail = TrackedItemDetailEntityMapper().map(entity)

        assertEquals("RA123456789RU", detail.barcode)
        assertEquals("stored", detail.storageStatus)
        assertEquals(true, detail.rated)
        // The last group entry that is not in the future gives the status.
        assertEquals("in way", detail.groupStatus?.title)
        // Missing optional values get their defaults.
        assertEquals(StatusGroup.NO_INFORMATION, detail.statusGroup)
        assertFalse(detail.epoaAvailable)
        assertEquals(0, detail.payedInvoices?.size)
    }
}
