/*
 * Checks that each of the twelve recipient fields of SendForeignPreferencesImpl is kept under its
 * own storage key, and that clearing removes stored data. All setters run before any getter, so
 * two fields sharing a key would show up as one field reading back the other's value.
 */
package ru.welreza.android.data.sp

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendForeignPreferencesImplTest {

    /** Each recipient field the screen restores reads back what its own setter stored. */
    @Test
    fun eachFieldReadsBackWhatItsSetterStored() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val prefs = SendForeignPreferencesImpl(context, Gson())
        // Bound references pair each setter with its getter; the order of the list also fixes the
        // value each field gets, from value 0 for the recipient name through value 11 for the
        // delivery type.
        val fields = listOf<Pair<(String) -> Unit, () -> String?>>(
            prefs::setForeignRecipientName to prefs::getForeignRecipientName,
            prefs::setForeignWeight to prefs::getForeignWeight,
            prefs::setForeignValue to prefs::getForeignValue,
            prefs::setForeignAddress to prefs::getForeignAddress,
            prefs::setForeignDescription to prefs::getForeignDescription,
            prefs::setForeignPostalCode to prefs::getForeignPostalCode,
            prefs::setForeignPostalAddress to prefs::getForeignPostalAddress,
            prefs::setForeignCity to prefs::getForeignCity,
            prefs::setForeignCountry to prefs::getForeignCountry,
            prefs::setForeignPhone to prefs::getForeignPhone,
            prefs::setForeignRecipientPhone to prefs::getForeignRecipientPhone,
            prefs::setForeignDeliveryType to prefs::getForeignDeliveryType,
        )
        // Writing every field first matters: if each field were read right after its own write, a
        // key shared with a later field would not yet have been overwritten.
        fields.forEachIndexed { index, (set, _) -> set("value $index") }
        fields.forEachIndexed { index, (_, get) -> assertEquals("value $index", get()) }

        prefs.clearForeignData()
        // Only the weight is checked after clearing; null means its key is gone, not set to an
        // empty text.
        assertEquals(null, prefs.getForeignWeight())
    }
}
