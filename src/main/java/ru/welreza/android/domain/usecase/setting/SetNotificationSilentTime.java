/*
 * Stores quiet hours through NotificationPreferences.setQuietHours. Args.of packs a start int and
 * an end int, createUseCase captures them in a UseCase, and execute writes both values and returns
 * null.
 */
package ru.welreza.android.domain.usecase.setting;

import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.usecase.base.Executable;
import ru.welreza.android.domain.usecase.base.ExecutableWithArgs;

public class SetNotificationSilentTime implements ExecutableWithArgs<Void, SetNotificationSilentTime.Args> {

    private final NotificationPreferences preferences;

    public SetNotificationSilentTime(NotificationPreferences preferences) {
        this.preferences = preferences;
    }

    public Executable createUseCase(Args args) {
        return new UseCase(args);
    }

    private class UseCase implements Executable<Void> {

        private final Args args;

        public UseCase(Args args) {
            this.args = args;
        }

        @Override
        public Void execute() {
            // A null Args given to createUseCase fails here with NullPointerException, when its
            // fields are read.
            preferences.setQuietHours(args.startTime, args.endTime);
            return null;
        }
    }

    public static class Args {

        final int startTime;
        final int endTime;

        /**
         * Private, so instances are made only through Args.of.
         */
        private Args(int startTime, int endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public static Args of(int startTime, int endTime) {
            return new Args(startTime, endTime);
        }
    }
}
