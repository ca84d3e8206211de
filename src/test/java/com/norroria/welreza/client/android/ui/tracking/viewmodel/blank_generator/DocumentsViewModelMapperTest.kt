/*
 * Checks that the document mapper gives each document type its numeric code and the set of fields
 * its form requires, with labels read from real resources.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.android.domain.model.blanks.DocumentType

/** The blank's form asks for what each document holds: a temporary certificate only for issuer and address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentsViewModelMapperTest {

    private val mapper = DocumentsViewModelMapper(ApplicationProvider.getApplicationContext<Application>().resources)

    @Test
    fun eachDocumentGetsItsCodeAndRequiredFields() {
        val passport = mapper.map(DocumentType.PASSPORT_RU)
        // Codes asserted: passport 1, temporary certificate 5, senate certificate 6.
        assertEquals(1, passport.type)
        assertTrue(passport.isSerialRequired && passport.isNumberRequired && passport.isIssueDateRequired)

        // The senate certificate asks for a number but no serial.
        val senate = mapper.map(DocumentType.SENATE_CERTIFICATE)
        assertEquals(6, senate.type)
        assertFalse(senate.isSerialRequired)
        assertTrue(senate.isNumberRequired)

        val temporary = mapper.map(DocumentType.TEMPORARY_CERTIFICATE)
        assertEquals(5, temporary.type)
        assertFalse(temporary.isSerialRequired || temporary.isNumberRequired || temporary.isIssueDateRequired)
        assertTrue(temporary.isRegistrationAddressRequired)
        // The issuer value is the same for the passport and the temporary certificate, so it does
        // not differ between these two types.
        assertEquals(passport.issuer, temporary.issuer)
    }
}
