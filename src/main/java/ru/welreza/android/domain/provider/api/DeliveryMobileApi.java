/*
 * Contract for delivery calls: SMS code sending, info and status lookups, and confirming or
 * requesting delivery by record id and hash. All return raw Observables, so element types go
 * unchecked.
 */
package ru.welreza.android.domain.provider.api;

import io.reactivex.Observable;

import ru.welreza.entities.sms.SmsHashVersion;

public interface DeliveryMobileApi {

    Observable sendSmsCode(String notificationNumber, SmsHashVersion versionId);

    Observable getDeliveryInfo(String deliverySlipNumber, String passportSeries, String passportNumber, String phoneCode);

    Observable getDeliveryStatus(String recordId);

    Observable confirmDelivery(String recordId, String hash);

    Observable requestDelivery(String recordId, String hash);
}
