package ru.welreza.android.domain.usecase.ns

import ru.welreza.android.domain.preferences.NotificationPreferences
import ru.welreza.android.domain.usecase.base.Executable

/**
 * Use case for operating notification system settings.
 * Such as setting the state of email notifications.
 */
class GetAndSetNotificationSystemSettings : Executable<Boolean> {

    /**
     * Must be assigned before execute is called.
     */
    private lateinit var preferences: NotificationPreferences

    /**
     * Always leaves email notifications enabled and returns the state they had before the call.
     */
    override fun execute(): Boolean {
        val oldState = preferences.isEmailNotificationsEnabled()
        preferences.setEmailNotificationsEnabled(true)

        return oldState
    }
}
