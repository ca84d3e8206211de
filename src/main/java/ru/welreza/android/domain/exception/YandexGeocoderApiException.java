package ru.welreza.android.domain.exception;

import ru.welreza.mobileapp.network.api.BaseApiException;

/**
 * Extends BaseApiException, an ApiException, so handlers for either also catch this one.
 */
public class YandexGeocoderApiException extends BaseApiException {
    public YandexGeocoderApiException() {
        super(null);
    }
}
