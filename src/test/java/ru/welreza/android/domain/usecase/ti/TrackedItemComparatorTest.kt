package ru.welreza.android.domain.usecase.ti

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welreza.entities.ti.TrackedItem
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

        assertEquals(listOf("B", "C", "A"), sorted.map { it.barcode })
    }
}
