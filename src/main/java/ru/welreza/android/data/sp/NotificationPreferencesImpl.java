/*
 * Maps notification settings onto boolean and int entries of the notification_preferences store
 * through BasePreferences helpers. Several methods reach a key whose name differs from the
 * method's own. setSmsNotificationsEnabled and isVibrationEnabled share one key, and
 * setVibrationEnabled and isSoundEnabled share another. The email pair and the push pair each use
 * a key of their own. The class holds no fields, so every call goes through the store helpers.
 */
package ru.welreza.android.data.sp;

import android.content.Context;

import javax.inject.Singleton;

import ru.welreza.android.domain.preferences.NotificationPreferences;

@Singleton
public class NotificationPreferencesImpl extends BasePreferences implements NotificationPreferences {
    public NotificationPreferencesImpl(Context context) {
        super(context);
    }

    @Override
    public void setSmsNotificationsEnabled(boolean enabled) {
        putBoolean("KEY_NOTIFICATION_SOUND_ENABLE", enabled);
    }

    @Override
    public int getNotificationMode() {
        // Reads the quiet-hours end written by setQuietHours. With nothing stored it returns 480,
        // which is 8 × 60 in the minute units setQuietHours takes.
        return getInt("KEY_NOTIFICATION_SILENT_MODE_END", 480);
    }

    @Override
    public void setEmailNotificationsEnabled(boolean enabled) {
        putBoolean("KEY_NOTIFICATION_SYSTEM_SETTINGS_SHOWN", enabled);
    }

    @Override
    public boolean isEmailNotificationsEnabled() {
        return getBoolean("KEY_NOTIFICATION_SYSTEM_SETTINGS_SHOWN", false);
    }

    @Override
    public void setPushNotificationsEnabled(boolean enabled) {
        putBoolean("KEY_NOTIFICATION_SILENT_MODE_ENABLE", enabled);
    }

    @Override
    public boolean isPushNotificationsEnabled() {
        return getBoolean("KEY_NOTIFICATION_SILENT_MODE_ENABLE", false);
    }

    @Override
    public boolean isSoundEnabled() {
        // Reads the key written by setVibrationEnabled, defaulting to false.
        return getBoolean("KEY_GEOFENCE_NOTIFICATION_ENABLE", false);
    }

    @Override
    public int getNotificationInterval() {
        // Reads the quiet-hours start. With nothing stored it returns 1320, which is 22 × 60
        // minutes.
        return getInt("KEY_NOTIFICATION_SILENT_MODE_START", 1320);
    }

    @Override
    public void setVibrationEnabled(boolean enabled) {
        putBoolean("KEY_GEOFENCE_NOTIFICATION_ENABLE", enabled);
    }

    @Override
    public boolean isVibrationEnabled() {
        // Reads the key written by setSmsNotificationsEnabled. Unlike the other booleans here, it
        // defaults to true.
        return getBoolean("KEY_NOTIFICATION_SOUND_ENABLE", true);
    }

    @Override
    public void setQuietHours(int startMinutes, int endMinutes) {
        putInt("KEY_NOTIFICATION_SILENT_MODE_START", startMinutes);
        putInt("KEY_NOTIFICATION_SILENT_MODE_END", endMinutes);
    }

    @Override
    public boolean isNotificationEnabled() {
        return getBoolean("KEY_GEOFENCE_SUGGESTION_SHOWN", false);
    }

    @Override
    public void setNotificationEnabled(boolean enabled) {
        putBoolean("KEY_GEOFENCE_SUGGESTION_SHOWN", enabled);
    }

    @Override
    protected String getPreferencesName() {
        return "notification_preferences";
    }
}
