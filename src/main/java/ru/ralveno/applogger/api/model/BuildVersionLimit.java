/*
 * Decides whether a device's app version falls between a minimum and maximum read from JSON, with
 * VersionComparator doing the ordering.
 */
package ru.ralveno.applogger.api.model;

import com.google.gson.annotations.SerializedName;

import ru.ralveno.utils.data.VersionComparator;

@SuppressWarnings("WeakerAccess")
public class BuildVersionLimit {

    @SerializedName("minVersion") private String mMinVersion;
    @SerializedName("maxVersion") private String mMaxVersion;

    public boolean contain(DeviceInfo deviceInfo) {
        // Both bounds are inclusive: a version equal to minVersion or maxVersion passes.
        return VersionComparator.compare(deviceInfo.getAppVersion(), mMinVersion) >= 0
                && VersionComparator.compare(deviceInfo.getAppVersion(), mMaxVersion) <= 0;
    }
}
