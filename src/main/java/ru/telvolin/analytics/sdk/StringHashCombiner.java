/*
 * Same fold for strings; a null value throws NullPointerException.
 */
package ru.telvolin.analytics.sdk;

public final class StringHashCombiner {
    public static int combine(String value, int result, int multiplier) {
        return (value.hashCode() + result) * multiplier;
    }
}
