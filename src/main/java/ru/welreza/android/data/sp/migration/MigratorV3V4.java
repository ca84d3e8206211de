/*
 * Copies settings from the user_preferences file into two new files: the access token into
 * access_token_preferences and both geofence flags into notification_preferences. The old file is
 * left as it is, and onPostMigrate does nothing.
 */
package ru.welreza.android.data.sp.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public class MigratorV3V4 implements Migrator {
    @Override
    public void onPreMigrate(@NonNull final Context context) {
        final SharedPreferences oldUserSharedPreferences = context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
        final String accessToken = oldUserSharedPreferences.getString("KEY_USER_ACCESS_TOKEN", null);
        // A null or empty token is skipped, so no empty device token is written.
        if (!TextUtils.isEmpty(accessToken)) {
            final SharedPreferences newSharedPreferences = context.getSharedPreferences("access_token_preferences", Context.MODE_PRIVATE);
            newSharedPreferences.edit().putString("device_token_key", accessToken).apply();
        }


        // Missing flags read as false and are written anyway, so the new file always holds both
        // keys after this step.
        final boolean isGeofenceNotificationEnable = oldUserSharedPreferences.getBoolean("KEY_GEOFENCE_NOTIFICATION_ENABLE", false);
        final boolean geofenceSuggestionShown = oldUserSharedPreferences.getBoolean("KEY_GEOFENCE_SUGGESTION_SHOWN", false);
        final SharedPreferences newNotificationSharedPreferences = context.getSharedPreferences("notification_preferences", Context.MODE_PRIVATE);
        newNotificationSharedPreferences.edit()
                .putBoolean("KEY_GEOFENCE_NOTIFICATION_ENABLE", isGeofenceNotificationEnable)
                .putBoolean("KEY_GEOFENCE_SUGGESTION_SHOWN", geofenceSuggestionShown)
                .apply();
    }

    @Override
    public void onPostMigrate(@NonNull final Context context) {

    }
}
