/*
 * Barcode notification event for delivery ordering; it carries only its base's barcode.
 */
package com.norroria.welreza.client.android.base.event.notification;

import android.support.annotation.NonNull;

public final class DeliveryOrderingNotificationEvent extends BarcodeNotificationEvent {

    public DeliveryOrderingNotificationEvent(@NonNull final String barcode) {
        super(barcode);
    }
}
