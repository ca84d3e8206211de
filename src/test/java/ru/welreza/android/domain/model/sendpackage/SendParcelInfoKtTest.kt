package ru.welreza.android.domain.model.sendpackage

import org.junit.Assert.assertEquals
import org.junit.Test

class SendParcelInfoKtTest {

    private fun address(index: Int, display: String?) =
        SendParcelInfo.IndexAddress(index, "Moscow, Main St 1", addressEng = null, displayAddress = display)

    /** The form's address line: the index only in front of a full address whose index is known. */
    @Test
    fun indexGoesOnlyInFrontOfAFullAddress() {
        assertEquals("101000, Main St 1", address(101000, "Main St 1").formatAddress(isFullAddress = true))
        assertEquals("Main St 1", address(101000, "Main St 1").formatAddress(isFullAddress = false))
        assertEquals("Main St 1", address(-1, "Main St 1").formatAddress(isFullAddress = true))
    }

    /** With no short address the whole address stands alone. */
    @Test
    fun withoutShortAddressTheAddressStandsAlone() {
        assertEquals("Moscow, Main St 1", address(101000, null).formatAddress(isFullAddress = true))
    }
}
