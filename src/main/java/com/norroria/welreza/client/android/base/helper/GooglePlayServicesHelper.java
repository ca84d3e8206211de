package com.norroria.welreza.client.android.base.helper;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.utils.Loggi;

/**
 * Реализация проверки статуса Google Play Services
 *
 */
@Singleton
public class GooglePlayServicesHelper {

    private static final String LOG_TAG = Loggi.classNameAsTag(GooglePlayServicesHelper.class);

    /**
     * Minimum installed Play Services version code for which isLocationApiAvailable returns true.
     */
    private static final int MIN_LOCATION_SUPPORTING_SERVICES_VERSION_CODE = 7518000;

    @NonNull
    private final Context mContext;
    @NonNull
    private final GoogleApiAvailability mGoogleApiAvailability;

    @Inject
    public GooglePlayServicesHelper(@NonNull Context context) {
        this.mContext = context;
        mGoogleApiAvailability = GoogleApiAvailability.getInstance();
    }

    /**
     * Проверяет, включено ли использование сервисов на устройстве
     * @return true => сервисы включены
     */
    public boolean isServicesAvailableOnDevice() {
        return getGooglePlayServicesState() == ConnectionResult.SUCCESS;
    }

    /**
     * Проверяет, включено ли использование сервисов на устройстве, может устарев
     * @return true => сервисы включены
     */
    public boolean isServicesAvailableOnDeviceCanBeOutOfDate() {
        // Also accepts an install that needs an update, for callers that can work with an older
        // services version.
        int state = getGooglePlayServicesState();
        return state == ConnectionResult.SUCCESS  || state == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }

    /**
     * Проверяет, поддерживается ли установленными сервисами Location API
     * @return true => поддерживается
     */
    public boolean isLocationApiAvailable() {
        // A failed version lookup yields -1, which is always below the threshold, so any error
        // reports the API as unavailable.
        return getGooglePlayServicesVersionCode() >= GooglePlayServicesHelper.MIN_LOCATION_SUPPORTING_SERVICES_VERSION_CODE;
    }

    /**
     * Определяет версию Google Play Services на устройстве, в случае ошибки возвращает -1
     * @return версия Google Play Services на устройстве
     */
    private int getGooglePlayServicesVersionCode() {
        int versionCode;
        try {
            // Reads the package's versionCode directly. Any exception, including a missing
            // package, gives -1.
            versionCode = mContext.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (Exception e) {
            Loggi.w(GooglePlayServicesHelper.LOG_TAG, "Google Play Services version has not been determined: " + e.getMessage(), e);
            versionCode = -1;
        }
        return versionCode;
    }

    /**
     * Определяет состояние Google Play Services на устройстве, в случае ошибки возвращает 15
     * @return состояние Google Play Services на устройстве
     */
    private int getGooglePlayServicesState() {
        int state;
        try {
            state = mGoogleApiAvailability.isGooglePlayServicesAvailable(mContext);
        } catch (Exception e) {
            Loggi.w(GooglePlayServicesHelper.LOG_TAG, "Google Play Services state has not been determined: " + e.getMessage(), e);
            // Any exception gives the fixed code 15 instead of propagating. Neither SUCCESS nor
            // SERVICE_VERSION_UPDATE_REQUIRED matches it, so both checks return false.
            state = 15;
        }
        return state;
    }

}
