/*
 * Hashes a long by XOR of its halves, then (hash + result) * multiplier.
 */
package ru.telvolin.analytics.sdk;

public final class LongHashCombiner {
    public static int combine(long value, int result, int multiplier) {
        return (Long.hashCode(value) + result) * multiplier;
    }
}
