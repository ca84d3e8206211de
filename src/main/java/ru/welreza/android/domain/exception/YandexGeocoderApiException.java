package ru.welreza.android.domain.exception;

/**
 * Extends ApiException, so handlers for ApiException also catch this one.
 */
public class YandexGeocoderApiException extends ApiException {}
