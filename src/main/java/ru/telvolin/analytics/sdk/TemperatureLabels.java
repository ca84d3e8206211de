/*
 * Maps 1, 2 and 3 to cold, warm and hot; any other value throws NullPointerException.
 */
package ru.telvolin.analytics.sdk;

public final class TemperatureLabels {
    public static String labelOf(int value) {
        if (value == 1) {
            return "cold";
        }
        if (value == 2) {
            return "warm";
        }
        // неизвестное значение
        if (value != 3) {
            throw null;
        }
        return "hot";
    }
}
