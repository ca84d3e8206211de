/*
 * Writes the flag that IsSilentModeEnabled reads back. createUseCase captures a Boolean, and
 * execute stores it through NotificationPreferences.setPushNotificationsEnabled and returns an
 * empty string whatever the flag.
 */
package ru.welreza.android.domain.usecase.setting;

import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.usecase.base.Executable;
import ru.welreza.android.domain.usecase.base.ExecutableWithArgs;

public class EnableSilentMode implements ExecutableWithArgs<String, Boolean> {

    private final NotificationPreferences preferences;

    public EnableSilentMode(NotificationPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * A null arg fails with NullPointerException here, when it is unboxed for the UseCase
     * constructor.
     */
    public Executable createUseCase(Boolean arg) {
        return new UseCase(arg);
    }

    private class UseCase implements Executable<String> {

        private final boolean silent;

        public UseCase(boolean silent) {
            this.silent = silent;
        }

        @Override
        public String execute() {
            preferences.setPushNotificationsEnabled(silent);
            return "";
        }
    }
}
