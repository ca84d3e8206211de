package com.norroria.welreza.client.android.ui.setting

import com.norroria.welreza.client.android.ui.setting.anonymous.AnonymousUserSettingsScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The settings job as the More menu opens it: on a fresh install the cached user has no contacts,
 * so the activity shows the anonymous user's settings.
 */
@RunWith(RobolectricTestRunner::class)
class UserSettingsActivityTest {

    @Test
    fun freshInstallShowsAnonymousSettings() {
        val intent = UserSettingsActivity.createIntent(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(UserSettingsActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        val activity = controller.get()
        val shown = activity.supportFragmentManager.fragments.firstOrNull()
        assertEquals(AnonymousUserSettingsScreen.tag, shown?.tag)
        assertFalse(activity.presentationModel.loggedInState.value as Boolean)
    }
}
