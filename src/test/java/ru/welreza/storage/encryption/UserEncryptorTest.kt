package ru.welreza.storage.encryption

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.entities.user.UserStorage
import ru.welreza.storage.encryption.encryptors.UserEncryptor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserEncryptorTest {

    /** A user's tokens are stored encrypted and read back as they were; the timestamp is carried over. */
    @Test
    fun tokensAreStoredEncryptedAndReadBack() {
        val encryptor = UserEncryptor(SecurityManager())
        val user = UserStorage("device-token", "pochta-id-token").apply { timestamp = 42L }

        val stored = encryptor.encrypt(user)
        assertNotEquals(user.deviceToken, stored.deviceToken)
        assertNotEquals(user.pochtaIdToken, stored.pochtaIdToken)

        val read = encryptor.decrypt(stored)
        assertEquals(user, read)
        assertEquals(42L, read.timestamp)
    }

    /** A blank value has nothing to hide: it is kept as it is both ways. */
    @Test
    fun blankValuesPassThrough() {
        val securityManager = SecurityManager()
        assertEquals(" ", securityManager.encrypt(" "))
        assertEquals("", securityManager.decrypt(""))
    }
}
