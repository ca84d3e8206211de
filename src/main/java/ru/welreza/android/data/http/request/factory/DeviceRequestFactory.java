/*
 * Builds POST requests for the mobile API's device endpoints and fills their bodies with device
 * and app details through MobileApiRequestFactoryHelper. The sign-in request carries a freshly
 * generated device id, a token derived from that id, the descriptive device fields and the API
 * version as the data field v. The update request instead gets access and API-version headers and
 * carries only the OS version, app version, model and manufacturer. Each call builds a new
 * Request, so the singleton keeps no per-request state.
 */
package ru.welreza.android.data.http.request.factory;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.domain.exception.DeviceTokenNotFoundException;
import ru.welreza.android.domain.helper.AppInfo;
import ru.welreza.android.domain.helper.DeviceInfo;

@Singleton
public class DeviceRequestFactory {

    @NonNull
    private final MobileApiRequestFactoryHelper mRequestFactoryHelper;
    @NonNull
    private final AppInfo mAppInfo;
    @NonNull
    private final DeviceInfo mDeviceInfo;

    @Inject
    public DeviceRequestFactory(@NonNull MobileApiRequestFactoryHelper requestFactoryHelper,
                                @NonNull AppInfo appInfo,
                                @NonNull DeviceInfo deviceInfo) {
        mRequestFactoryHelper = requestFactoryHelper;
        mAppInfo = appInfo;
        mDeviceInfo = deviceInfo;
    }

    /**
     * Adds no headers at all. The API version travels in the body as v rather than in a header,
     * unlike the update request.
     */
    @NonNull
    public Request createAuthenticateDeviceRequest() {
        final Request request = mRequestFactoryHelper.createPostRequest(
                "auth.signin"
        );
        // The id is generated once and held in a local, so the token below is derived from exactly
        // the id that is sent as deviceId.
        final String deviceId = mDeviceInfo.generateDeviceId();
        mRequestFactoryHelper.addDataAsString(
                request,
                "deviceId",
                deviceId
        );
        mRequestFactoryHelper.addDataAsString(
                request,
                "deviceToken",
                mDeviceInfo.generateDeviceToken(deviceId)
        );
        mRequestFactoryHelper.addDataAsString(
                request,
                "deviceModel",
                mDeviceInfo.getDeviceModel()
        );
        mRequestFactoryHelper.addDataAsString(
                request,
                "deviceManufacturer",
                mDeviceInfo.getDeviceManufacturer()
        );
        mRequestFactoryHelper.addDataAsString(
                request,
                "deviceOs",
                mDeviceInfo.getDeviceOs()
        );
        mRequestFactoryHelper.addDataAsString(
                request,
                "deviceOsVersion",
                mDeviceInfo.getDeviceOsVersion()
        );
        mRequestFactoryHelper.addDataAsString(
                request,
                "appVersion",
                mAppInfo.getAppVersion()
        );
        mRequestFactoryHelper.addDataAsString(
                request,
                "v",
                mRequestFactoryHelper.getApiVersion()
        );
        return request;
    }

    /**
     * The method itself throws nothing, so DeviceTokenNotFoundException can only come out of the
     * helper calls. Headers are added before any data.
     */
    @NonNull
    public Request createUpdateDeviceRequest() throws DeviceTokenNotFoundException {
        final Request request = mRequestFactoryHelper.createPostRequest(
                "user.device.update"
        );
        mRequestFactoryHelper.addAccessHeaders(request);
        mRequestFactoryHelper.addApiVersionHeader(request);
        mRequestFactoryHelper.addDataAsString(
                request,
                "deviceOsVersion",
                mDeviceInfo.getDeviceOsVersion()
        );
        mRequestFactoryHelper.addDataAsString(
                request,
                "appVersion",
                mAppInfo.getAppVersion()
        );
        mRequestFactoryHelper.addDataAsString(
                request,
                "deviceModel",
                mDeviceInfo.getDeviceModel()
        );
        mRequestFactoryHelper.addDataAsString(
                request,
                "deviceManufacturer",
                mDeviceInfo.getDeviceManufacturer()
        );
        return request;
    }
}
