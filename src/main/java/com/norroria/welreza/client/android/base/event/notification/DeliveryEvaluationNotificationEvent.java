/*
 * Barcode notification event for delivery evaluation; it adds nothing beyond the barcode.
 */
package com.norroria.welreza.client.android.base.event.notification;

import android.support.annotation.NonNull;

public final class DeliveryEvaluationNotificationEvent extends BarcodeNotificationEvent {

    public DeliveryEvaluationNotificationEvent(@NonNull final String barcode) {
        super(barcode);
    }
}
