/*
 * Reactive user-device store: the device list arrives as UserInfo, while single-device lookup,
 * push toggling and device info each emit Strings.
 */
package ru.welreza.android.domain.provider.cache;

import io.reactivex.Observable;

import ru.welreza.android.domain.model.ud.UserInfo;

/**
 * setPushEnabled applies to the current device record.
 */
public interface UserDeviceCache {

    Observable<UserInfo> getUserDevices();

    Observable<String> getUserDevice(String deviceId);

    Observable<String> setPushEnabled(boolean enabled);

    Observable<String> getDeviceInfo();
}
