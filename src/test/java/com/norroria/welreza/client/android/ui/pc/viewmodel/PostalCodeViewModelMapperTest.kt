/*
 * Checks how PostalCodeViewModelMapper turns domain PostalCode records into view models. One test
 * maps a named and an unnamed code, round-trips them through a Parcel, and checks the title,
 * subtitle and name flag. The other checks which fields the id depends on.
 */
package com.norroria.welreza.client.android.ui.pc.viewmodel

import android.app.Application
import android.os.Parcel
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.android.domain.model.pc.PostalCode

/**
 * Robolectric supplies a working Parcel, which the round-trip needs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostalCodeViewModelMapperTest {

    private val mapper = PostalCodeViewModelMapper()

    @Test
    fun aNamedCodeShowsItsNameOverItsAddressAndSurvivesTheParcel() {
        val codes = mapper.mapList(listOf(
            PostalCode("Home", "Main street 1", "101000", Date(1000L)),
            PostalCode(null, "Side street 2", "190000", Date(2000L)),
        ))
        val parcel = Parcel.obtain()
        codes.writeToParcel(parcel, 0)
        // Rewinding is needed because reading starts where writing ended.
        parcel.setDataPosition(0)
        // The list is destructured in mapping order, so the named code comes first.
        val (named, unnamed) = PostalCodeViewModels.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("101000", named.code)
        assertEquals("Home", named.title)
        assertEquals("Main street 1", named.subtitle)
        assertTrue(named.isNamed)
        assertEquals(1000L, named.creationTime)
        // an unnamed code shows its address as the title, with no subtitle
        assertEquals("Side street 2", unnamed.title)
        assertNull(unnamed.subtitle)
        assertFalse(unnamed.isNamed)
    }

    @Test
    fun theIdMixesTheCodeWithItsCreationTime() {
        val first = mapper.map2(PostalCode(null, "a", "101000", Date(1000L)))
        // This differs from first only in name and address, so equal ids show neither one feeds
        // the id.
        val again = mapper.map2(PostalCode("other", "b", "101000", Date(1000L)))
        // This has the same code, but its creation time is 2000 instead of 1000.
        val later = mapper.map2(PostalCode(null, "a", "101000", Date(2000L)))
        assertEquals(first.id, again.id)
        assertTrue(first.id != later.id)
    }
}
