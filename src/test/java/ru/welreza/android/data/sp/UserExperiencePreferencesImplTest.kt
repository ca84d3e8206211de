/*
 * Checks under Robolectric that the launch count, selected tab, last tab key and the set of splash
 * ids not to show again persist across UserExperiencePreferencesImpl instances on one context.
 * Writes go through some instances and reads through others, so each value has to be in storage.
 */
package ru.welreza.android.data.sp

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.android.domain.preferences.UserExperiencePreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserExperiencePreferencesImplTest {

    /** Values written through the domain interface outlive the instance; clearing (on sign-out) resets them all. */
    @Test
    fun valuesPersistAcrossInstancesUntilCleared() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val preferences: UserExperiencePreferences = UserExperiencePreferencesImpl(context)
        preferences.setLaunchCount(3)
        preferences.selectedTabIndex = 2
        preferences.setLastTabKey("home")
        // The splash id is added by a separate short-lived instance, so it must join the stored
        // set rather than a set held by the first instance.
        UserExperiencePreferencesImpl(context).addNotShowSplashAgainId("splash")

        val reopened = UserExperiencePreferencesImpl(context)
        assertEquals(listOf(3, 2, "home", setOf("splash")), listOf(reopened.getLaunchCount(), reopened.selectedTabIndex, reopened.lastTabKey, reopened.getNotShowSplashAgainIds()))

        reopened.clearUserExperience()
        // Clearing through reopened and reading through the first instance shows that the first
        // one does not return stale values from memory; the defaults are 0, 0, null and an empty
        // set.
        assertEquals(listOf(0, 0, null, emptySet<String>()), listOf(preferences.getLaunchCount(), preferences.selectedTabIndex, preferences.lastTabKey, (preferences as UserExperiencePreferencesImpl).getNotShowSplashAgainIds()))
    }
}
