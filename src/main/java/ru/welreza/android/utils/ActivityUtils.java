package ru.welreza.android.utils;

public final class ActivityUtils {
    /**
     * Prepends this package and a dot, e.g. "X" becomes "ru.welreza.android.utils.X".
     */
    public static String withPackagePrefix(String str) {
        return "ru.welreza.android.utils." + str;
    }
}
