package ru.telvolin.analytics.sdk;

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
     * This class never reads the array itself.
     */
    @NotNull
    public static final String[] ROOT_PATHS = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
            "/data/local/su"};

    /**
     * Maps a numeric code to a generation label. Null and any value not listed return null, for
     * example 1 gives "2G", 13 gives "4G", 20 gives "5G" and 0 gives null.
     */
    @VisibleForTesting
    @Nullable
    public static String getNetworkGeneration(@Nullable Integer num) {
        // Each comparison first checks for null, so a null argument falls through these three
        // tests without unboxing.
        if (((num != null && num == 1) || ((num != null && num == 2) || ((num != null && num == 4) || ((num != null && num == 7) || ((num != null && num == 11) || (num != null && num == 16))))))) {
            return "2G";
        }
        if ((num != null && num == 3) || ((num != null && num == 5) || ((num != null && num == 6) || ((num != null && num == 8) || ((num != null && num == 9) || ((num != null && num == 10) || ((num != null && num == 12) || ((num != null && num == 14) || ((num != null && num == 15) || (num != null && num == 17)))))))))) {
            return "3G";
        }
        if ((num != null && num == 13) || (num != null && num == 18) || (num != null && num == 19)) {
            return "4G";
        }
        // This must stay before the intValue() call below, which would throw on null.
        if (num == null) {
            return null;
        }
        if (num.intValue() == 20) {
            return "5G";
        }
        return null;
    }
}
