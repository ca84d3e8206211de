package ru.welreza.android.domain.usecase.delivery;

/**
 * Outcome of a delivery request, as RequestDeliveryObserver reports it: one outcome, then onFinish.
 */
public interface DeliveryStateCallback {

    void onDeliveryRequested();

    void onAlreadyRequested();

    void onNotAvailableWithOrderType();

    void onWrongMailType();

    void onBadAddress();

    void onAddressOutOfZone();

    void onBadPhone();

    void onPhoneNotConfirmed();

    void onConnectionError();

    void onUnknownError();

    void onFinish();
}
