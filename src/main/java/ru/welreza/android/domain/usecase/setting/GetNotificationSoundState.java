/*
 * Decides from three stored settings and the clock whether notification sound is on. execute
 * returns true only when isVibrationEnabled holds and, in addition, either
 * isPushNotificationsEnabled is false or TimeHelper.isDateValid rejects the current minute of day
 * for the stored start and interval. Example: vibration on, push on and isDateValid true give
 * false.
 */
package ru.welreza.android.domain.usecase.setting;

import java.util.concurrent.TimeUnit;

import org.joda.time.LocalTime;

import ru.welreza.android.domain.helper.TimeHelper;
import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.usecase.base.Executable;

public class GetNotificationSoundState implements Executable<Boolean> {

    private final NotificationPreferences preferences;
    private final TimeHelper timeHelper;

    public GetNotificationSoundState(NotificationPreferences preferences, TimeHelper timeHelper) {
        this.preferences = preferences;
        this.timeHelper = timeHelper;
    }

    private boolean isWithinSilentHours() {
        // Worked example: 14 hours and 30 minutes give curTime = 30 + 14 * 60 = 870.
        LocalTime now = LocalTime.now();
        // Current time as minutes since midnight
        int curTime = (int) (now.getMinuteOfHour() + TimeUnit.MINUTES.convert(now.getHourOfDay(), TimeUnit.HOURS));
        int startTime = preferences.getNotificationInterval();
        int timeInterval = preferences.getNotificationMode();
        return timeHelper.isDateValid(curTime, startTime, timeInterval);
    }

    @Override
    public Boolean execute() {
        // Because of short-circuiting, the clock and TimeHelper are consulted only when both
        // stored flags are true.
        return preferences.isVibrationEnabled() &&
                (!preferences.isPushNotificationsEnabled() || !isWithinSilentHours());
    }
}
