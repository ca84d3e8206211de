/*
 * Checks formatWeight against the app's own grams and kilos strings, so the test holds whatever
 * their wording.
 */
package com.norroria.welreza.client.android.ui.tracking.details.consolidate

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norroria.welreza.client.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryWeightUtilsTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun weightsBelowAKiloAreGramsAndFromAKiloAreKilos() {
        assertEquals(
            context.getString(R.string.tracking_item_mass_postfix_grams, "999"),
            DeliveryWeightUtils.formatWeight(999, context)
        )
        val kilos = DeliveryWeightUtils.formatWeight(1500, context)
        // Formatting the kilos string with "|" and splitting on it gives the text before and after
        // the number, so 1500 can be checked as "1.5" or "1,5", whichever separator the locale
        // uses.
        val (before, after) = context.getString(R.string.tracking_item_mass_postfix_kilos, "|").split("|")
        assertTrue(kilos, kilos.startsWith(before) && kilos.endsWith(after) && kilos.removePrefix(before).removeSuffix(after).matches(Regex("1[.,]5")))
        // A whole kilo, 1000, is shown as "1" with no decimal part.
        assertEquals(context.getString(R.string.tracking_item_mass_postfix_kilos, "1"), DeliveryWeightUtils.formatWeight(1000, context))
    }
}
