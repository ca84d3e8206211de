package ru.welreza.android.data.delivery

import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.welreza.entities.ti.deliveries.ConsolidatedDeliveryItem

class ConsolidatedChooserServiceImplTest {

    private val service = ConsolidatedChooserServiceImpl()

    private fun item(barcode: String, weight: Int) =
        ConsolidatedDeliveryItem("owner", barcode, null, weight, LocalDate(2024, 1, 1))

    /** The capacity left is the maximum less the weights of the checked shipments that are available. */
    @Test
    fun capacityLeftCountsOnlyCheckedAvailableShipments() {
        val available = listOf(item("A", 100), item("B", 100), item("C", 300))

        assertEquals(2100, service.countConsolidated<ConsolidatedDeliveryItem>(available, setOf("A", "C", "unknown")))
        assertEquals(2500, service.countConsolidated<ConsolidatedDeliveryItem>(available, emptySet<String>()))
    }

    /** All can be consolidated only from five checked shipments on. */
    @Test
    fun consolidatingAllNeedsFiveCheckedShipments() {
        assertFalse(service.canConsolidateAll(setOf("1", "2", "3", "4")))
        assertTrue(service.canConsolidateAll(setOf("1", "2", "3", "4", "5")))
    }
}
