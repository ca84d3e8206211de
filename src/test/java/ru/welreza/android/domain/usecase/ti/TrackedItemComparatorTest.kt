/*
 * Tests TrackedItemComparator, constructed with null and applied through sortedWith: items with
 * sort weights come out larger weight first, and forced-archived items come out newest create date
 * first.
 */
package ru.welreza.android.domain.usecase.ti

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welreza.entities.ti.TrackedItem
import org.joda.time.LocalDateTime
import java.math.BigInteger

class TrackedItemComparatorTest {

    private fun item(barcode: String, weight: Long) = TrackedItem().apply {
        this.barcode = barcode
        sortOrderWeight = BigInteger.valueOf(weight)
    }

    @Test
    fun setWeightsPutTheLargerWeightFirst() {
        val items = listOf(item("A", 1), item("B", 5), item("C", 3))

        val sorted = items.sortedWith(TrackedItemComparator(null))

        // Weights 1, 5 and 3 sort as 5, 3, 1, which gives B, C, A.
        assertEquals(listOf("B", "C", "A"), sorted.map { it.barcode })
    }

    /** Archived items with no history sort by create date, newest first. */
    @Test
    fun archivedItemsWithoutHistorySortByCreateDate() {
        // No sort weight is set here; only the forced-archive flag and a create date on January 1
        // of the given year.
        fun archived(barcode: String, year: Int) = TrackedItem().apply {
            this.barcode = barcode
            forcedArchived = true
            createDate = LocalDateTime(year, 1, 1, 0, 0)
        }

        // The input lists OLD before NEW, so the expected order shows the sort moved the 2021 item
        // ahead rather than keeping the input order.
        val sorted = listOf(archived("OLD", 2020), archived("NEW", 2021)).sortedWith(TrackedItemComparator(null))

        assertEquals(listOf("NEW", "OLD"), sorted.map { it.barcode })
    }
}
