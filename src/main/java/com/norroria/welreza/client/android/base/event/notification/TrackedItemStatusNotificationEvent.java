/*
 * Barcode notification event for a tracked item's status change, identified by its barcode.
 */
package com.norroria.welreza.client.android.base.event.notification;

import android.support.annotation.NonNull;

public final class TrackedItemStatusNotificationEvent extends BarcodeNotificationEvent {

    public TrackedItemStatusNotificationEvent(@NonNull final String barcode) {
        super(barcode);
    }
}
