package storage

import ru.ralveno.sdk.data.preferences.SecurePreferences

/** The secure storage the bank SDK's repositories read: the secure preferences that helpersModule opens. */
typealias SecureStorage = SecurePreferences
