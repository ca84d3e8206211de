/*
 * Reactive delivery lookups, either by user and device ids or by barcode.
 */
package ru.welreza.android.domain.provider.cache;

import io.reactivex.Observable;

public interface DeliveryCache {

    Observable getDeliveries(String userId, String deviceId);

    Observable getDelivery(String barcode);
}
