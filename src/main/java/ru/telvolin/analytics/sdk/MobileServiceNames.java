/*
 * Maps codes 1 to 4 to fixed service-name strings; any other code throws NullPointerException
 * through throw null.
 */
package ru.telvolin.analytics.sdk;

public final class MobileServiceNames {
    public static String nameOf(int type) {
        if (type == 1) {
            return "GOOGLE";
        }
        if (type == 2) {
            return "HUAWEI";
        }
        if (type == 3) {
            return "ALLSERV";
        }
        // неизвестное значение
        if (type != 4) {
            throw null;
        }
        return "NOSERV";
    }
}
