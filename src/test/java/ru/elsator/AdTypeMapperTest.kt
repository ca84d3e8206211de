/*
 * Checks that toDisplayType maps five lowercase format names to their display types, and that any
 * other string, even one that differs only in case, gives "unknown_type".
 */
package ru.elsator

import org.junit.Assert.assertEquals
import org.junit.Test

class AdTypeMapperTest {

    @Test
    fun formatNamesMapToDisplayTypesExactlyAndOthersToUnknown() {
        assertEquals("display", "banner".toDisplayType())
        assertEquals("video", "instream".toDisplayType())
        assertEquals("native-interstitial", "interstitial".toDisplayType())
        assertEquals("native-rewarded", "rewarded".toDisplayType())
        assertEquals("native", "native".toDisplayType())
        assertEquals("unknown_type", "Banner".toDisplayType())
    }
}
