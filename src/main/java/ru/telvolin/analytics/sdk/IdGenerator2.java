/*
 * Creates string ids, and passes on candidate ids only when they have UUID format.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.VisibleForTesting;

import kotlin.jvm.JvmStatic;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IdGenerator2 {
    /**
     * Random number of at least nine digits followed by the current Unix time in seconds.
     */
    @JvmStatic
    @NotNull
    public static final String generateId() {
        // pow is 100000000, which is below 922337202, so the inclusive range is
        // 100000000..922337202 and the random part has exactly nine digits, e.g. 123456789
        // followed directly by the seconds count.
        double pow = Math.pow(10.0, 8);
        int upper = 922337202 <= pow ? ((int) pow) + 1 : 922337202;
        return "" + RangesKt.random(new IntRange((int) pow, upper), Random.Default) + System.currentTimeMillis() / 1000;
    }

    @VisibleForTesting
    @Nullable
    public static String validate(@Nullable String str) {
        // Returns the input only when it is non-null and UuidUtils accepts it as a UUID; anything
        // else yields null.
        if (str != null && UuidUtils.isValidUuid(str)) {
            return str;
        }
        return null;
    }
}
