// Stand-in for Huawei Mobile Services' ResolvableApiException (HMS Core SDK, not served by the
// registry): an HMS failure that carries the screen (a PendingIntent) that can resolve it.
package com.huawei.hms.common;

import android.app.PendingIntent;

public class ResolvableApiException extends ApiException {

    private final PendingIntent resolution;

    public ResolvableApiException(String message, PendingIntent resolution) {
        super(message);
        this.resolution = resolution;
    }

    public PendingIntent getResolution() {
        return resolution;
    }
}
