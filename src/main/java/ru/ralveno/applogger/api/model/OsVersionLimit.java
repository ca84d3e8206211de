/*
 * Checks whether the running device's OS is inside a named version range. Only a name equal to
 * "android", after trimming and ignoring case, can match, and Build.VERSION.RELEASE must compare
 * between minVersion and maxVersion with both ends inclusive.
 */
package ru.ralveno.applogger.api.model;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import ru.ralveno.utils.data.VersionComparator;

public class OsVersionLimit {

    @SerializedName("name")
    private String mName;
    @SerializedName("minVersion")
    private String mMinVersion;
    @SerializedName("maxVersion")
    private String mMaxVersion;

    public boolean contain(DeviceInfo info) {
        if (mName.trim().equalsIgnoreCase("android")) {
            String release = Build.VERSION.RELEASE;
            return VersionComparator.compare(release, mMinVersion) >= 0 && VersionComparator.compare(release, mMaxVersion) <= 0;
        }
        return false;
    }

}
