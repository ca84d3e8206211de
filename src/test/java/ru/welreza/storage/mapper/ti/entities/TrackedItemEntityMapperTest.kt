/*
 * Checks how TrackedItemEntityMapper turns a stored preview row that has no details into an
 * entity. The preview helper fixes every field except the two update flags. The single test reads
 * back the copied text fields, the local flags and the defaults that replace null stored values.
 */
package ru.welreza.storage.mapper.ti.entities

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.welreza.entities.ti.ComplexType
import ru.welreza.entities.ti.TrackedItemPreviewStorage
import ru.welreza.entities.ti.TrackedItemStorage

class TrackedItemEntityMapperTest {

    /**
     * Every argument except nameUpdated and ratingUpdated is fixed, and most are positional, so
     * the flags the test expects come from these values. Reordering or changing an unnamed
     * argument changes what the test must expect.
     */
    private fun preview(nameUpdated: Boolean, ratingUpdated: Boolean) = TrackedItemPreviewStorage(
        "RA123456785RU", "Boots", null, null, null, null, true, null, false, null, null, false, true,
        "Shoes", null, null, true, false, null, null, null, false, 7L,
        created = true, deleted = false, nameUpdated = nameUpdated, ratingUpdated = ratingUpdated,
        customsPaymentMade = true, synced = false, complaints = null, deliveries = null, delivery = null,
        invoices = null, complaintsToUpdate = null, untrackable = false, forcedArchive = false,
        forcedArchiveDate = null, statusGroup = null, sortOrderWeight = null, actualStatusGroup = null,
        blankF7 = false, formless = false, showInstruction = false, formlessInfo = null,
        isPaymentUponReceipt = false, ezpInfo = null, e22State = null, commonRate = null,
        commonRatingLight = null, canCancelDelivery = true, humanRole = null, storageStatus = null,
        storageTimeStatus = null, interlinearStatus = null, canceledDelivery = null, title = null,
        complexCode = null, currentDelivery = null, payOnlineInfo = null, complexType = null,
        complexShouldPickUpGroup = null, groupInfo = null, deliveryProcessing = null,
        currentPartnerDeliveryPreview = null, currentPartnerPickupPreview = null,
        shelfLifeOrderStatus = null, omsOrderId = null, declarationClarification = null,
    )

    @Test
    fun storedPreviewWithoutDetailsBecomesEntityWithItsLocalFlags() {
        // Details are null, so the mapper has only the preview row to read from.
        val entity = TrackedItemEntityMapper().map(
            TrackedItemStorage(preview(nameUpdated = true, ratingUpdated = false), null)
        )

        assertEquals("RA123456785RU", entity.barcode)
        assertEquals("Boots", entity.getSenderName())
        assertEquals("Shoes", entity.getShortDescription())
        // complexType and complaintsToUpdate are null in the preview, and the mapper gives
        // ComplexType.NONE and an empty list for them rather than null. With these inputs rating
        // and storageTime come out as 0.
        assertEquals(ComplexType.NONE, entity.complexType)
        assertEquals(0, entity.rating)
        assertEquals(0, entity.storageTime)
        assertTrue(entity.complaintsToUpdate.isEmpty())
        // canCancelDelivery = true in the helper comes through unchanged.
        assertTrue(entity.isCanCancelDelivery)
        // The local flags that TrackedItemMergeHelper carries over read the stored row.
        assertTrue(entity.isFinished())
        assertFalse(entity.isPaused())
        assertTrue(entity.isNotified())
        assertFalse(entity.isLost())
        assertTrue(entity.isLocked())
        assertFalse(entity.isDelivered())
        assertTrue(entity.isDelayed())
        // Without details every detail field is empty and the detail flags are false.
        assertNull(entity.historyItems)
        assertFalse(entity.isBlankF22)
        assertFalse(entity.isShowDeliveryInfo)
    }
}
