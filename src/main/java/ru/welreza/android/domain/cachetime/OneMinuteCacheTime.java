/*
 * Sixty-second lifetime: under the base check, an entry stamped 60,001 ms ago is expired and one
 * stamped 60,000 ms ago is not.
 */
package ru.welreza.android.domain.cachetime;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

@Singleton
public class OneMinuteCacheTime extends BaseCacheTime {

    //1 минута
    private static final long MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);

    @Override
    public long getLifetimeMillis() {
        return MINUTE_MILLIS;
    }
}
