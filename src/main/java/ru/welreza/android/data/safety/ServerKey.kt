/*
 * Wraps a server key string and holds one shared SecureRandom instance.
 */
package ru.welreza.android.data.safety

import java.security.SecureRandom

class ServerKey(val value: String) {

    companion object {
        private val secureRandom = SecureRandom()
    }
}
