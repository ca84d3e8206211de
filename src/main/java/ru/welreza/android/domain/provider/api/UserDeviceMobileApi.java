/*
 * Contract for account and device calls: sign-out as a Completable, typed streams for user info,
 * device list strings and activation info, and raw Observables for updates and binding.
 */
package ru.welreza.android.domain.provider.api;

import io.reactivex.Completable;
import io.reactivex.Observable;

import ru.welreza.android.domain.model.ud.PepActivationInfo;
import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.entities.ud.UserInfoEntity;

public interface UserDeviceMobileApi {

    Completable signOut();

    Observable<UserInfo> fetchUserDevice();

    Observable<String> getUserDeviceList();

    Observable updateUserInfo(UserInfoEntity userInfoEntity);

    Observable bindDevice(String deviceId, String authToken);

    Observable<PepActivationInfo> getUserDevices();

    Observable updateNotificationSettings(Boolean isEmailEnabled, Boolean isPushNotificationEnabled);
}
