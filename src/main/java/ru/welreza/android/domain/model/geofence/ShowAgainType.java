package ru.welreza.android.domain.model.geofence;

import java.util.concurrent.TimeUnit;

/**
 * Duration in milliseconds for which showing of a geofence stays blocked.
 */
public enum ShowAgainType {
    /**
     * NEXT_DAY is 86,400,000 ms and THREE_DAYS is 259,200,000 ms; NEVER carries zero.
     */
    NEXT_DAY(TimeUnit.DAYS.toMillis(1)),
    THREE_DAYS(TimeUnit.DAYS.toMillis(3)),
    NEVER(0);

    private long mBlockExpireDuration;

    ShowAgainType(long expireDuration) {
        mBlockExpireDuration = expireDuration;
    }

    public long getBlockExpireDuration() {
        return mBlockExpireDuration;
    }
}
