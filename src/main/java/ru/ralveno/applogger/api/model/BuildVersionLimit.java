package ru.ralveno.applogger.api.model;

import i9.c_2;

import util.VersionComparator;

@SuppressWarnings("WeakerAccess")
public class BuildVersionLimit {

    @c_2("minVersion") private String mMinVersion;
    @c_2("maxVersion") private String mMaxVersion;

    /**
     * Both bounds are inclusive: the app version must compare at or above minVersion and at or
     * below maxVersion.
     */
    public boolean contain(DeviceInfo deviceInfo) {
        return VersionComparator.compare(deviceInfo.getAppVersion(), mMinVersion) >= 0
                && VersionComparator.compare(deviceInfo.getAppVersion(), mMaxVersion) <= 0;
    }
}
