package ru.welreza.android.data.sync

import android.accounts.Account
import android.content.ContentResolver
import android.content.Context
import android.content.SyncResult
import android.os.Bundle
import host.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.welreza.android.data.R
import java.util.concurrent.TimeUnit

/**
 * The settings' sync as the program schedules it: once the splash has the device's access it registers the
 * sync account with a daily periodic sync of the settings' authority; the system's sync then binds
 * SettingsSyncService, whose adapter (from the app's graph) fetches the settings and the splash advert from the server
 * stand-in and stores them.
 */
@RunWith(RobolectricTestRunner::class)
class SyncFromStartTest {

    @Test
    fun scheduledSettingsSyncStoresTheServersSettings() {
        AppStart.openMainScreen()
        val app = RuntimeEnvironment.getApplication()
        val authority = "ru.welreza.settings.provider"
        val account = Account(app.getString(R.string.service_account_name), app.getString(R.string.service_account_type))
        assertTrue(ContentResolver.getSyncAutomatically(account, authority))
        assertEquals(TimeUnit.HOURS.toSeconds(24), ContentResolver.getPeriodicSyncs(account, authority).single().period)

        val settings = app.getSharedPreferences("settings_preferences", Context.MODE_PRIVATE)
        settings.edit().clear().commit()
        val advert = app.getSharedPreferences("advertisement_preferences", Context.MODE_PRIVATE)
        advert.edit().clear().commit()
        Robolectric.setupContentProvider(SettingsContentProvider::class.java, authority)
        val service = Robolectric.buildService(SettingsSyncService::class.java).create().get()
        val result = SyncResult()
        service.settingsSyncAdapter.onPerformSync(
            account, Bundle(), authority, app.contentResolver.acquireContentProviderClient(authority)!!, result
        )
        assertFalse("each unit synced", result.databaseError)

        // data.json's settings: a 4-digit code, passwords up to 32 characters
        assertEquals(4, settings.getInt("key_otp_length", 0))
        assertEquals(32, settings.getInt("key_max_password_len", 0))
        // data.json's first advert (none shown before): its image's address and its periodicity
        assertEquals("adv.image/splash-1", advert.getString("KEY_SPLASH_URL", null))
        assertEquals(3, advert.getInt("KEY_PERIODICITY", 0))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = AppStart.stopServer()
    }
}
