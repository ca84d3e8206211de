/*
 * Static string helpers for user input: joining non-blank parts, keeping only digits, removing
 * whitespace, checking character classes and upper-casing one position. On null input the checks
 * return false, digitsOnly returns "" and normalize and capitalize return null.
 */
package ru.welreza.android.utils;

public final class StringUtil {

    private StringUtil() {
    }

    /** Joins the non-empty [parts] with ", ". */
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // Blank parts are skipped before the separator check, so join(" a", null, "  ", "b ")
            // gives "a, b" and all-blank input gives "".
            if (part == null || part.trim().isEmpty()) continue;
            if (builder.length() > 0) builder.append(", ");
            builder.append(part.trim());
        }
        return builder.toString();
    }

    public static String digitsOnly(String value) {
        // \D removes every non-digit, so "a1-b2" gives "12".
        return value == null ? "" : value.replaceAll("\\D", "");
    }

    public static String getOnlyDigits(String value) {
        return digitsOnly(value);
    }

    public static boolean isDigit(String value) {
        // In Java, \d matches only ASCII 0-9, so digits from other scripts return false.
        return value != null && !value.isEmpty() && value.matches("\\d+");
    }

    public static boolean isLatinChar(String value) {
        return value != null && !value.isEmpty() && value.matches("[A-Za-z]+");
    }

    /** Whether every char of [value] is one of [allowedChars]. */
    public static boolean isLatinChar(String value, String allowedChars) {
        if (value == null || value.isEmpty()) return false;
        for (int i = 0; i < value.length(); i++) {
            if (allowedChars.indexOf(value.charAt(i)) < 0) return false;
        }
        return true;
    }

    /** Upper-cases the char at [index]. */
    public static String capitalize(String value, int index) {
        // An out-of-range index returns value unchanged. toUpperCase can lengthen a char, as "ß"
        // becomes "SS", so the result may be longer than value.
        if (value == null || index < 0 || index >= value.length()) return value;
        return value.substring(0, index)
                + value.substring(index, index + 1).toUpperCase(LocaleUtils.getRussianLocale())
                + value.substring(index + 1);
    }

    /** Drops the whitespace. */
    public static String normalize(String value) {
        return value == null ? null : value.replaceAll("\\s", "");
    }
}
