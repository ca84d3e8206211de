/*
 * Process-wide sequence of long values held in one static AtomicLong that starts at 0, so the
 * first call to next returns 1.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class SequenceGenerator {

    @NotNull
    public static final AtomicLong sequence = new AtomicLong(0);

    @JvmStatic
    public static final long next() {
        AtomicLong atomicLong = sequence;
        // Start over from 1 well before the counter could overflow
        if (atomicLong.get() > Long.MAX_VALUE - 100) {
            // After a reset, this call itself returns 1, so values begin repeating from there.
            atomicLong.set(1L);
            return atomicLong.get();
        }
        return atomicLong.incrementAndGet();
    }
}
