/*
 * Maps a TelephonyManager network type code to a generation label ("2G", "3G", "4G" or "5G"), or
 * to null for null and unlisted codes. The class also holds a fixed array of absolute file paths.
 */
package ru.telvolin.analytics.sdk;

import android.telephony.TelephonyManager;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Contains the list of root paths to check.
 *
 * Implements methods for retrieving network generation.
 */
public final class NetworkGenerationUtils {
    /**
     * Nine absolute path strings, exposed as a public array.
     */
    @NotNull
    public static final String[] ROOT_PATHS = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
            "/data/local/su"};

    @VisibleForTesting
    @Nullable
    public static String getNetworkGeneration(@Nullable Integer networkType) {
        // GPRS, EDGE, CDMA, 1xRTT, iDEN and GSM map to "2G". Each comparison checks for null first
        // because == against an int constant unboxes the Integer, and a null input simply falls
        // through.
        if (((networkType != null && networkType == TelephonyManager.NETWORK_TYPE_GPRS) || ((networkType != null && networkType == TelephonyManager.NETWORK_TYPE_EDGE) || ((networkType != null && networkType == TelephonyManager.NETWORK_TYPE_CDMA) || ((networkType != null && networkType == TelephonyManager.NETWORK_TYPE_1xRTT) || ((networkType != null && networkType == TelephonyManager.NETWORK_TYPE_IDEN) || (networkType != null && networkType == TelephonyManager.NETWORK_TYPE_GSM))))))) {
            return "2G";
        }
        // UMTS, EVDO revisions 0, A and B, HSDPA, HSUPA, HSPA, eHRPD, HSPA+ and TD-SCDMA map to
        // "3G".
        if ((networkType != null && networkType == TelephonyManager.NETWORK_TYPE_UMTS) || ((networkType != null && networkType == TelephonyManager.NETWORK_TYPE_EVDO_0) || ((networkType != null && networkType == TelephonyManager.NETWORK_TYPE_EVDO_A) || ((networkType != null && networkType == TelephonyManager.NETWORK_TYPE_HSDPA) || ((networkType != null && networkType == TelephonyManager.NETWORK_TYPE_HSUPA) || ((networkType != null && networkType == TelephonyManager.NETWORK_TYPE_HSPA) || ((networkType != null && networkType == TelephonyManager.NETWORK_TYPE_EVDO_B) || ((networkType != null && networkType == TelephonyManager.NETWORK_TYPE_EHRPD) || ((networkType != null && networkType == TelephonyManager.NETWORK_TYPE_HSPAP) || (networkType != null && networkType == TelephonyManager.NETWORK_TYPE_TD_SCDMA)))))))))) {
            return "3G";
        }
        // LTE, IWLAN and the raw code 19 map to "4G".
        if ((networkType != null && networkType == TelephonyManager.NETWORK_TYPE_LTE) || (networkType != null && networkType == TelephonyManager.NETWORK_TYPE_IWLAN) || (networkType != null && networkType == 19)) {
            return "4G";
        }
        // A null input that reached this point unmatched returns null here, before intValue would
        // throw.
        if (networkType == null) {
            return null;
        }
        // NR maps to "5G", and any other code returns null. For example, NETWORK_TYPE_LTE gives
        // "4G" and NETWORK_TYPE_UNKNOWN gives null.
        if (networkType.intValue() == TelephonyManager.NETWORK_TYPE_NR) {
            return "5G";
        }
        return null;
    }
}
