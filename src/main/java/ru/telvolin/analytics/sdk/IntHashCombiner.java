/*
 * Folds an int into a running hash, e.g. (3 + 7) * 31 = 310; overflow wraps.
 */
package ru.telvolin.analytics.sdk;

public final class IntHashCombiner {
    public static int combine(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }
}
