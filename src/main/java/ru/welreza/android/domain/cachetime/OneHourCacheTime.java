/*
 * Fixed one-hour lifetime: an entry stamped at T expires once more than 3,600,000 ms have passed
 * since T.
 */
package ru.welreza.android.domain.cachetime;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

@Singleton
public class OneHourCacheTime extends BaseCacheTime {

    //1 час
    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    @Override
    public long getLifetimeMillis() {
        return HOUR_MILLIS;
    }
}
