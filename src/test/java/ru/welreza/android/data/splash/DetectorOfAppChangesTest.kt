/*
 * Checks DetectorOfAppChanges against real UserExperiencePreferencesImpl storage: with nothing
 * stored neither check reports a change, and each reports one once a particular value is stored.
 * Each assertion builds a new detector, so only stored values link them.
 */
package ru.welreza.android.data.splash

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.android.data.sp.UserExperiencePreferencesImpl

/** The splash refuses to go on only when the app was installed over a build for another server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetectorOfAppChangesTest {

    /**
     * All detectors in a test share this storage, so one detector sees what an earlier one stored.
     */
    private val preferences = UserExperiencePreferencesImpl(ApplicationProvider.getApplicationContext())

    @Test
    fun firstLaunchAndLaterLaunchesOfThisBuildAreNoChange() {
        assertFalse(DetectorOfAppChanges(preferences).isProdFlavorChanged())
        // The second detector sees whatever the first stored, so this covers a later launch of the
        // same build as well as the first launch.
        assertFalse(DetectorOfAppChanges(preferences).isProdFlavorChanged())
    }

    @Test
    fun aBuildForAnotherServerBeforeIsAChange() {
        // Storing flavorStage through setLastScreenName is enough to make the prod check report a
        // change.
        preferences.setLastScreenName("flavorStage")
        assertTrue(DetectorOfAppChanges(preferences).isProdFlavorChanged())
    }

    @Test
    fun onlyAnotherStoredServiceTypeIsAnHmsChange() {
        assertFalse(DetectorOfAppChanges(preferences).isHmsFlavorChanged())
        assertFalse(DetectorOfAppChanges(preferences).isHmsFlavorChanged())
        // Two checks with nothing stored give no change; once userId holds gms, the check reports
        // one.
        preferences.userId = "gms"
        assertTrue(DetectorOfAppChanges(preferences).isHmsFlavorChanged())
    }
}
