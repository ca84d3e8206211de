/*
 * Seeds old-layout SharedPreferences files, runs PreferencesMigrator between two versions with
 * steps keyed by the version they start from, and checks the resulting files. The first test
 * covers a run through two steps with no step registered for version 4. The second shows that an
 * exception in one step ends the run without throwing and leaves later steps unrun.
 */
package ru.welreza.android.data.sp.migration

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesMigratorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Reads files by name straight from the context the migrator is given, so the test sees
     * exactly what the steps wrote.
     */
    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun storedValuesAreMovedStepByStep() {
        // commit writes synchronously, so the seeded values are in place before the migrator opens
        // the files.
        prefs("user_preferences").edit().putString("KEY_USER_ACCESS_TOKEN", "tok")
            .putBoolean("KEY_GEOFENCE_SUGGESTION_SHOWN", true).commit()
        prefs("access_token_preferences").edit().putString("KEY_EMAIL_SUBSCRIPTION", "x").commit()

        // The map has no step for version 4, and the run goes on past it to the step at 5.
        PreferencesMigrator(mapOf(3 to SpMigratorV3V4(), 5 to SpMigratorV5V6())).migrate(context, 3, 6)

        assertEquals("tok", prefs("access_token_preferences").getString("device_token_key", null))
        assertTrue(prefs("notification_preferences").getBoolean("KEY_GEOFENCE_SUGGESTION_SHOWN", false))
        assertTrue(!prefs("access_token_preferences").contains("KEY_EMAIL_SUBSCRIPTION"))
        assertEquals(0, prefs("user_experience_preferences").getInt("KEY_DRAWER_SELECTED_POSITION", -1))
    }

    @Test
    fun aFailingStepStopsTheLaterOnesWithoutThrowing() {
        prefs("access_token_preferences").edit().putString("KEY_EMAIL_SUBSCRIPTION", "x").commit()
        val failing = object : SpMigrator {
            // This step's migrate throws on every call, and its cleanup does nothing.
            override fun migrate(context: Context) = throw IllegalStateException("broken")
            override fun cleanup(context: Context) = Unit
        }

        // migrate returns normally even though the step at 4 throws, so the exception is caught
        // inside the migrator.
        PreferencesMigrator(mapOf(4 to failing, 5 to SpMigratorV5V6())).migrate(context, 4, 6)

        // The key is still present although the first test shows that a full run removes it, so
        // the step at 5 never ran.
        assertEquals("x", prefs("access_token_preferences").getString("KEY_EMAIL_SUBSCRIPTION", null))
    }
}
