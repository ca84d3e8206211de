/*
 * Moves a stored access token and two geofence flags out of the user_preferences file. The token
 * goes to access_token_preferences under a new key. The flags go to notification_preferences under
 * their old keys. The source file keeps its values.
 */
package ru.welreza.android.data.sp.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SpMigratorV3V4 implements SpMigrator {

    public static final String USER_PREFERENCES_NAME = "user_preferences";
    private static final String NOTIFICATION_PREFERENCES_NAME = "notification_preferences";
    public static final String ACCESS_TOKEN_PREFERENCES_NAME = "access_token_preferences";
    private static final String DEVICE_TOKEN_KEY = "device_token_key";
    private static final String KEY_GEOFENCE_NOTIFICATION_ENABLE = "KEY_GEOFENCE_NOTIFICATION_ENABLE";
    private static final String KEY_GEOFENCE_SUGGESTION_SHOWN = "KEY_GEOFENCE_SUGGESTION_SHOWN";
    private static final String KEY_USER_ACCESS_TOKEN = "KEY_USER_ACCESS_TOKEN";

    public SpMigratorV3V4() {
        super();
    }

    @Override
    public void migrate(Context context) {

        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String accessToken = preferences.getString(KEY_USER_ACCESS_TOKEN, null);
        // TextUtils.isEmpty counts both a missing key (null) and an empty string as no token, so
        // in either case nothing is written to the token file.
        if (!TextUtils.isEmpty(accessToken)) {

            context.getSharedPreferences(ACCESS_TOKEN_PREFERENCES_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putString(DEVICE_TOKEN_KEY, accessToken)
                    .apply();
        }

        // Both flags default to false and are always written. notification_preferences therefore
        // ends up with both keys even when the old file had neither.
        boolean isSuggestionShown = preferences.getBoolean(KEY_GEOFENCE_SUGGESTION_SHOWN, false);
        boolean isSwitchEnabled = preferences.getBoolean(KEY_GEOFENCE_NOTIFICATION_ENABLE, false);

        context.getSharedPreferences(NOTIFICATION_PREFERENCES_NAME, Context.MODE_PRIVATE)
        .edit()
        .putBoolean(KEY_GEOFENCE_NOTIFICATION_ENABLE, isSwitchEnabled)
        .putBoolean(KEY_GEOFENCE_SUGGESTION_SHOWN, isSuggestionShown)
        .apply();
    }

    @Override
    public void cleanup(Context context) {
        // временных данных нет, удалять нечего
    }
}
