/*
 * Checks that the repository over SecurePreferences reads back a string, an int and a boolean,
 * that neither the plain key nor the plain string value shows in the underlying shared
 * preferences, and that removing one key or clearing all makes reads return the given default.
 */
package ru.ralveno.sdk.data.repositories

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.ralveno.sdk.data.preferences.SecurePreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkSecureStorageRepositoryTest {

    @Test
    fun valuesRoundTripEncryptedUnderHashedKeysAndRemoveFallsBackToDefault() {
        val preferences = SecurePreferences(RuntimeEnvironment.getApplication(), "securePreferences", "secret", true)
        val repository = SdkSecureStorageRepository(preferences)

        repository.put("instanceId", "id-42")
        repository.put("attempts", 3)
        repository.put("locked", true)

        assertEquals("id-42", repository.getString("instanceId", null))
        assertEquals(3, repository.getInt("attempts", 0))
        assertEquals(true, repository.getBoolean("locked", false))
        val stored = preferences.sharedPreferences.all
        // Only the string entry is checked for plain text; the int and boolean entries are not.
        assertFalse(stored.containsKey("instanceId") || stored.values.any { it == "id-42" })

        repository.removeValue("attempts")
        // 7 comes back because the key is gone, so the default is used.
        assertEquals(7, repository.getInt("attempts", 7))
        repository.clear()
        assertNull(repository.getString("instanceId", null))
    }
}
