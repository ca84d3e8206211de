/*
 * Writes a Boolean setting through NotificationPreferences.setSmsNotificationsEnabled.
 * createUseCase captures the argument in a UseCase, and each execute call stores that value again
 * and returns it unchanged.
 */
package ru.welreza.android.domain.usecase.setting;

import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.usecase.base.Executable;
import ru.welreza.android.domain.usecase.base.ExecutableWithArgs;

public class EnableNotificationSound implements ExecutableWithArgs<Boolean, Boolean> {

    private final NotificationPreferences preferences;

    public EnableNotificationSound(NotificationPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The value is fixed at this call, so storing a different value needs a new UseCase.
     */
    public Executable createUseCase(Boolean arg) {
        return new UseCase(arg);
    }

    private class UseCase implements Executable<Boolean> {

        private final Boolean value;

        public UseCase(Boolean value) {
            this.value = value;
        }

        @Override
        public Boolean execute() {
            preferences.setSmsNotificationsEnabled(value);
            return value;
        }
    }
}
