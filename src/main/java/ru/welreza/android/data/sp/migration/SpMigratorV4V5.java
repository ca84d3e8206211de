/*
 * Encrypts in place the two tokens kept in access_token_preferences, under DEVICE_TOKEN_KEY and
 * POCHTA_ID_TOKEN_KEY, using SecurityManager.encryptString. Each value is read as plain text,
 * replaced under the same key with the encrypted text, and committed synchronously. A missing key
 * is left alone.
 */
package ru.welreza.android.data.sp.migration;

import android.content.Context;
import android.content.SharedPreferences;

import ru.welreza.android.data.manager.impl.SecurityManager;

public class SpMigratorV4V5 implements SpMigrator {

    private static final String ACCESS_TOKEN_PREFERENCES_NAME = "access_token_preferences";
    private static final String DEVICE_TOKEN_KEY = "device_token_key";
    private static final String POCHTA_ID_TOKEN_KEY = "pochta_id_token_key";
    private final SecurityManager securityManager;

    public SpMigratorV4V5(SecurityManager securityManager) {
        this.securityManager = securityManager;
    }

    @Override
    public void migrate(Context context) {
        SharedPreferences basePreferences = context.getSharedPreferences(ACCESS_TOKEN_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String deviceToken = basePreferences.getString(DEVICE_TOKEN_KEY, null);
        if (deviceToken != null) {
            // The encrypted string overwrites the plain token, so only the encrypted form remains
            // under this key.
            String encription = securityManager.encryptString(deviceToken);
            basePreferences.edit()
                    .putString(DEVICE_TOKEN_KEY, encription)
                    .commit();
        }
        // The second token is handled on its own, so either key may be absent without affecting
        // the other.
        String pochtaIdToken = basePreferences.getString(POCHTA_ID_TOKEN_KEY, null);
        if (pochtaIdToken != null) {
            String encription = securityManager.encryptString(pochtaIdToken);
            basePreferences.edit()
                    .putString(POCHTA_ID_TOKEN_KEY, encription)
                    .commit();
        }

    }

    @Override
    public void cleanup(Context context) {
        // nothing
    }
}
