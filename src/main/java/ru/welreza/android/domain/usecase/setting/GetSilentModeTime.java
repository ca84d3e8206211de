package ru.welreza.android.domain.usecase.setting;

import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.usecase.base.Executable;

/**
 * Reads the stored quiet hours that SetNotificationSilentTime writes: first is the start, second
 * the end, both in minutes after midnight.
 */
public class GetSilentModeTime implements Executable<GetSilentModeTime.Result> {

    private final NotificationPreferences preferences;

    public GetSilentModeTime(NotificationPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Result execute() {
        // The preferences keep the start under getNotificationInterval and the end under
        // getNotificationMode.
        return new Result(preferences.getNotificationInterval(), preferences.getNotificationMode());
    }

    public static class Result {

        public final int first;
        public final int second;

        public Result(int first, int second) {
            this.first = first;
            this.second = second;
        }
    }
}
