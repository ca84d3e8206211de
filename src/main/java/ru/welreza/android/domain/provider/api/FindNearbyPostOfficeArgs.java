/*
 * Request parameters for a nearby search: coordinates, type, services, postal code, and the
 * open-now and payment-upon-receipt flags, fixed at construction, plus an optional result count
 * and geocoder strings set afterwards. The search date is not stored but read from the time
 * provider on each getDate call. hidePrivate is always true, as nothing reassigns it.
 */
package ru.welreza.android.domain.provider.api;

import java.util.ArrayList;
import java.util.Date;

import ru.welreza.android.domain.time.TimeProvider;

/**
 * Аргументы для поиска почтовых отделений
 */
public class FindNearbyPostOfficeArgs {

    /**
     * Boxed coordinates may be null, unlike openNow, which is a primitive and always has a value.
     */
    private final Double latitude;
    private final Double longitude;
    private final String type;
    /**
     * Raw ArrayList stored by reference: the caller's list and getServices share one object, so
     * edits on either side show in both.
     */
    private ArrayList services;
    private final String postalCode;
    private final boolean openNow;
    /**
     * Required for getDate; a null provider makes getDate throw a NullPointerException.
     */
    private final TimeProvider timeProvider;
    private final Boolean paymentUponReceipt;

    private Double searchRadius;
    /**
     * Optional values stay null until setTop, setYandexAddress or setYandexGeoObject runs.
     */
    private Integer top;
    private String yandexAddress;
    private String yandexGeoObject;
    private Boolean hidePrivate = true;

    /**
     * Конструктор класса аргументов для поиска почтового отделения
     *
     * @param latitude           Широта
     * @param longitude          Долгота
     * @param type               Тип отделения
     * @param services           Услуги
     * @param postalCode         Почтовый код
     * @param openNow            Признак предложения почтового отделения, работающего в данный момент
     * @param timeProvider       Провайдер времени, для получения даты
     * @param paymentUponReceipt Признак предложения почтового отделения, принимающего платеж при
     *                           доставке
     */
    public FindNearbyPostOfficeArgs(
            Double latitude,
            Double longitude,
            String type,
            ArrayList services,
            String postalCode,
            boolean openNow,
            TimeProvider timeProvider,
            Boolean paymentUponReceipt) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.services = services;
        this.postalCode = postalCode;
        this.openNow = openNow;
        this.timeProvider = timeProvider;
        this.paymentUponReceipt = paymentUponReceipt;
    }

    /**
     * Builds a new Date on every call from the millis the provider returns, so two calls can
     * differ; 0 millis gives the epoch.
     */
    public Date getDate() {
        return new Date(timeProvider.getTimeMillis());
    }

    public ArrayList getServices() {
        return services;
    }

    public Boolean getHidePrivate() {
        return hidePrivate;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Boolean getPaymentUponReceipt() {
        return paymentUponReceipt;
    }

    public Double getSearchRadius() {
        return searchRadius;
    }

    public Integer getTop() {
        return top;
    }

    public String getType() {
        return type;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getYandexAddress() {
        return yandexAddress;
    }

    public String getYandexGeoObject() {
        return yandexGeoObject;
    }

    public boolean isOpenNow() {
        return openNow;
    }

    /**
     * Integer is boxed, so passing null clears the limit again.
     */
    public void setTop(Integer top) {
        this.top = top;
    }

    public void setYandexAddress(String yandexAddress) {
        this.yandexAddress = yandexAddress;
    }

    public void setYandexGeoObject(String yandexGeoObject) {
        this.yandexGeoObject = yandexGeoObject;
    }

    @Override
    public String toString() {
        // Omits services, postal code, openNow and the time provider, so two argument sets can
        // print alike yet differ.
        return "FindNearbyPostOfficeArgs{" +
                "mLatitude=" + latitude +
                ", mLongitude=" + longitude +
                ", mSearchRadius=" + searchRadius +
                ", mTop=" + top +
                ", mType='" + type + '\'' +
                ", mYandexAddress='" + yandexAddress + '\'' +
                ", mYandexGeoObject='" + yandexGeoObject + '\'' +
                ", mHidePrivate=" + hidePrivate +
                ", mPaymentUponReceipt=" + paymentUponReceipt +
                '}';
    }
}
