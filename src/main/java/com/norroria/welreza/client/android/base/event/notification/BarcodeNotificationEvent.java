/*
 * Base for notification events that refer to an item by its barcode string.
 */
package com.norroria.welreza.client.android.base.event.notification;

public abstract class BarcodeNotificationEvent extends NotificationEvent {

    public final String barcode;

    public BarcodeNotificationEvent(final String barcode) {
        this.barcode = barcode;
    }

}
