/*
 * Checks that SecurePreferences from helpersModule outlive a Koin restart: one start stores a
 * protection code, Koin stops, and a fresh start's instance reads the same value back.
 */
package ru.ralveno.sdk.di

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.ralveno.sdk.data.preferences.SecurePreferences
import ru.ralveno.sdk.di.modules.helpersModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpersModuleTest {

    private fun securePreferences(): SecurePreferences =
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(helpersModule) }.koin.get()

    @Test
    fun securePreferencesOpenedAgainReadWhatAnEarlierStartStored() {
        securePreferences()["protectionCode"] = "1234"
        // Koin allows one global start at a time, so it must stop before securePreferences()
        // starts it again.
        stopKoin()

        assertEquals("1234", securePreferences()["protectionCode", null])
        stopKoin()
    }
}
