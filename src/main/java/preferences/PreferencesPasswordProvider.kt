package preferences

import android.content.Context
import java.security.SecureRandom
import android.util.Base64

/** The password of the bank SDK's secure preferences: made at random once per install and kept in the app's private preferences. */
class PreferencesPasswordProvider(context: Context) {
    private val preferences = context.getSharedPreferences("securePreferencesPassword", Context.MODE_PRIVATE)

    fun getPassword(): String =
        preferences.getString(KEY, null) ?: Base64.encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) }, Base64.NO_WRAP)
            .also { preferences.edit().putString(KEY, it).apply() }

    private companion object {
        const val KEY = "password"
    }
}
