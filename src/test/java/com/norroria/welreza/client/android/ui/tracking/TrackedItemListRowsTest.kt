/*
 * Checks the tracked-item list's row rules without a screen: which rows may be removed or
 * restored, how the diff callback pairs old and new rows, and whether a row written to a Parcel
 * reads back whole. Every test builds rows through row(), whose defaults make a selected, active,
 * single-place row, so each case changes only the flag under test. Robolectric supplies the real
 * Parcel that the round-trip tests write and read.
 */
package com.norroria.welreza.client.android.ui.tracking

import android.app.Application
import android.os.Parcel
import com.norroria.welreza.client.android.ui.shared.viewmodel.ColoredTextViewModel
import com.norroria.welreza.client.android.ui.shared.viewmodel.TextViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ConsolidatedItem
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ItemViewType
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ShortTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.SuggestionItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackedItemListRowsTest {

    /**
     * The defaults make a removable row; each argument flips one condition that the tests below
     * check in isolation.
     */
    private fun row(
        barcode: String = "RA123456789RU",
        archived: Boolean = false,
        forced: Boolean = false,
        selected: Boolean = true,
        fromMultiPlace: Boolean = false
    ) = ShortTrackedItemViewModel(
        barcode = barcode,
        alias = "Parcel",
        isArchived = archived,
        historyAvailable = true,
        isAutoAdded = false,
        showAutoAddMarker = true,
        isForcedArchive = forced,
        isEzp = false,
        hasHeader = false,
        isSelected = selected,
        icon = 7,
        iconTint = null,
        backgroundIconTint = 5,
        title = TextViewModel("Parcel"),
        statusDescription = "Arrived",
        statusDescriptionColorResId = 3,
        contentDescription = ColoredTextViewModel("Pay", 4),
        createDate = null,
        lastOperationDate = null,
        isFromMultiPlace = fromMultiPlace
    )

    @Test
    fun onlySelectedActiveRowsAreRemovableAndOnlyForcedArchivedOnesRestorable() {
        // The default row is removable; clearing selection, archiving it or marking it as from a
        // multi-place group each makes it not removable on its own.
        assertTrue(row().isRemovable())
        assertFalse(row(selected = false).isRemovable())
        assertFalse(row(archived = true).isRemovable())
        assertFalse(row(fromMultiPlace = true).isRemovable())
        // Being restorable needs both flags: archived alone gives false.
        assertTrue(row(archived = true, forced = true).isRestorable())
        assertFalse(row(archived = true, forced = false).isRestorable())

        val group = ConsolidatedItem("g1", "RA000000000RU", "In transit", listOf("RA1", "RA2"))
        // The group starts unselected here; one toggle selects it, which is why the next line
        // expects it to be removable.
        group.toggleSelected()
        assertTrue(group.isRemovable())
        assertFalse(group.withSelected(false).isSelected)
        // Given null, the copy still reads as selected, unlike the explicit false just above.
        assertTrue(group.withSelected(null).isSelected)
    }

    @Test
    fun rowsMatchByBarcodeGroupsByIdAndSuggestionsByType() {
        val callback = TrackedItemDiffCallback()
        // The same barcode makes the same item even when selection differs, but the contents
        // differ, so the adapter rebinds that row instead of treating it as new.
        assertTrue(callback.areItemsTheSame(row(), row(selected = false)))
        assertFalse(callback.areContentsTheSame(row(), row(selected = false)))
        assertFalse(callback.areItemsTheSame(row(), row(barcode = "RB1")))
        // Groups match by their first argument alone, even when the other two differ.
        assertTrue(
            callback.areItemsTheSame(
                ConsolidatedItem("g1", "A", null), ConsolidatedItem("g1", "B", "x")
            )
        )
        // Suggestions match by view type, so two different types are never the same row.
        assertFalse(
            callback.areItemsTheSame(
                SuggestionItem(ItemViewType.ADD_EMAIL_SUGGESTION),
                SuggestionItem(ItemViewType.QR)
            )
        )
    }

    @Test
    fun rowSurvivesAParcel() {
        val parcel = Parcel.obtain()
        row(archived = true, forced = true).writeToParcel(parcel, 0)
        // The write leaves the position at the end, so it is rewound to 0 before createFromParcel
        // reads from the start.
        parcel.setDataPosition(0)
        val read = ShortTrackedItemViewModel.CREATOR.createFromParcel(parcel)
        // Reading is finished by this point, so the parcel is returned to the pool before the
        // assertions.
        parcel.recycle()
        assertEquals("RA123456789RU", read.barcode)
        assertTrue(read.isArchived && read.isForcedArchive && read.isSelected)
        assertEquals("Parcel", read.titleText.toString())
        assertEquals("Arrived", read.statusDescriptionText)
        // A null tint must come back as null rather than a default number.
        assertEquals(null, read.iconTint)
        assertEquals(5, read.backgroundIconTint)
        assertEquals("Pay", read.contentDescriptionText.toString())
        assertTrue(read.showAutoAddMarker)
    }

    @Test
    fun rowKeepsItsDeliveryAndGroupThroughAParcel() {
        val parcel = Parcel.obtain()
        // The copy sets the delivery and group fields that row() leaves unset, so this round trip
        // covers fields the previous test does not.
        row().copy(
            canOrderPicker = true, deliveryPrice = 250.0, hasFreeDelivery = true,
            consolidatedId = "g1", consolidatedBarcodes = listOf("RA1", "RA2")
        ).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = ShortTrackedItemViewModel.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertTrue(read.canOrderPicker && read.hasFreeDelivery)
        assertEquals(250.0, read.deliveryPrice)
        assertEquals("g1", read.consolidatedId)
        assertEquals(listOf("RA1", "RA2"), read.consolidatedBarcodes)
    }
}
