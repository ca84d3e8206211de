/*
 * Contract for notification settings: overall, vibration, push, email and SMS switches, quiet
 * hours, an interval and a mode. Through this interface SMS is write-only and sound is read-only.
 */
package ru.welreza.android.domain.preferences;

public interface NotificationPreferences {
    void setNotificationEnabled(boolean isEnabled);

    boolean isNotificationEnabled();

    void setQuietHours(int from, int to);

    void setVibrationEnabled(boolean vibrationEnabled);

    boolean isVibrationEnabled();

    int getNotificationInterval();

    boolean isSoundEnabled();

    boolean isPushNotificationsEnabled();

    void setPushNotificationsEnabled(boolean pushNotificationsEnabled);

    boolean isEmailNotificationsEnabled();

    void setEmailNotificationsEnabled(boolean emailNotificationsEnabled);

    void setSmsNotificationsEnabled(boolean smsNotificationsEnabled);

    int getNotificationMode();
}
