/*
 * Migrates stored preferences from version 5 to 6: it resets the saved drawer position to 0 in the
 * user experience file and drops the email subscription key from the access token file, and its
 * cleanup step does nothing.
 */
package ru.welreza.android.data.sp.migration

import android.content.Context
import android.content.SharedPreferences

/**
 * Мигратор настроек с версии 5 на версию 6
 */
class SpMigratorV5V6 : SpMigrator {
    private companion object {
        private const val USER_EXPERIENCE_PREFERENCES_FILE_NAME = "user_experience_preferences"
        private const val KEY_DRAWER_SELECTED_POSITION = "KEY_DRAWER_SELECTED_POSITION"
        private const val ACCESS_TOKEN_PREFERENCES_FILE_NAME = "access_token_preferences"
        private const val KEY_EMAIL_SUBSCRIPTION = "KEY_EMAIL_SUBSCRIPTION"
    }

    override fun migrate(context: Context) {
        val sharedPreferencesUserEx: SharedPreferences =
            context.getSharedPreferences(USER_EXPERIENCE_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so migrate() can return before the file is saved.
        sharedPreferencesUserEx.edit().putInt(KEY_DRAWER_SELECTED_POSITION, 0).apply()

        val sharedPreferencesToken: SharedPreferences =
            context.getSharedPreferences(ACCESS_TOKEN_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
        // Removing a key that is absent leaves the file unchanged, so a repeated run has no
        // further effect.
        sharedPreferencesToken.edit().remove(KEY_EMAIL_SUBSCRIPTION).apply()
    }

    override fun cleanup(context: Context) {
        // do nothing
    }
}
