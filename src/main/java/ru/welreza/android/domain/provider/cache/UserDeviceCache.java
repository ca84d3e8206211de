package ru.welreza.android.domain.provider.cache;

import io.reactivex.Observable;

/**
 * Returns raw Observables; setPushEnabled applies to the current device record.
 */
public interface UserDeviceCache {

    Observable getUserDevices();

    Observable getUserDevice(String deviceId);

    Observable setPushEnabled(boolean enabled);

    Observable getDeviceInfo();
}
