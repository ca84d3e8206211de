/*
 * Formats digit strings as Russian-style phone numbers by pouring the digits into a pattern. Each
 * 'd' in the pattern takes the next digit, and every other character is copied. The public methods
 * differ in how they fix the leading digit and which pattern they fill.
 */
package ru.welreza.android.utils;

import androidx.annotation.NonNull;

public final class PhoneFormatter {
    public static final Integer PHONE_LENGTH = 11;

    public static String digitsOnly(String text) {
        return StringUtil.digitsOnly(text);
    }

    public static String formatPhone(String text) {
        if (text.equals("+"))
            return text;

        String number = StringUtil.digitsOnly(text);

        // The first digit is overwritten, not prefixed: "89161234567" becomes "79161234567",
        // giving "+7 (916) 123-45-67".
        if (!number.startsWith("7"))
            number = number.replaceFirst("[0-9]", "7");

        return applyPattern(number, "+d (ddd) ddd-dd-dd");
    }

    public static String formatWithPattern(String text, @NonNull String pattern) {
        String number = StringUtil.digitsOnly(text);
        return applyPattern(number, pattern);
    }

    @NonNull
    private static String applyPattern(String number, @NonNull String pattern) {
        return fillPattern(number, pattern);
    }

    public static String formatRussianPhone(String str) {
        String phone = StringUtil.digitsOnly(str);

        // Unlike formatPhone, input of any other length gets a 7 prepended: "9161234567" becomes
        // "+7 (916) 123-45-67".
        if (phone.length() == PHONE_LENGTH) {
            if (!phone.startsWith("7"))
                phone = phone.replaceFirst("[0-9]", "7");
        } else phone = "7" + phone;


        phone = fillPattern(phone, "+d (ddd) ddd-dd-dd");

        return phone;
    }

    public static String formatPhoneOrShort(String phone) {
        // Tests the raw text, so "8..." keeps its 8 and gets no plus, while "+8..." goes to
        // formatPhone.
        if (phone.startsWith("8"))
            return applyPattern(StringUtil.digitsOnly(phone), "d (ddd) ddd-dd-dd");
        else
            return formatPhone(phone);
    }

    public static String formatNonBreaking(String phone) {
        return formatPhone(phone).replaceAll(" ", "\u00A0");
    }

    @NonNull
    private static String fillPattern(String phone, @NonNull String pattern) {
        StringBuilder stringBuilder = new StringBuilder(pattern.length());
        int i = 0;
        // Stops at whichever ends first. "7916" yields "+7 (916" with no closing bracket, and
        // digits past the pattern's eleventh 'd' are dropped.
        for (int p = 0; p < pattern.length() && i < phone.length(); p += 1)
            switch (pattern.charAt(p)) {
                case 'd':
                    stringBuilder.append(phone.charAt(i));
                    i += 1;
                    break;
                default:
                    stringBuilder.append(pattern.charAt(p));
            }
        return stringBuilder.toString();
    }

    public static String formatPhoneParts(String code, String number) {
        StringBuilder stringBuilder = new StringBuilder(PHONE_LENGTH);
        if (code != null)
            stringBuilder.append(code);
        if (number != null)
            stringBuilder.append(number);
        String phone = StringUtil.digitsOnly(stringBuilder.toString());
        if (phone.isEmpty()) {
            return "";
        } else {
            // The raw code decides the prefix: a code starting with "800" gets a leading 8 and no
            // plus; any other code gets +7.
            if ((code != null) && code.startsWith("800"))
                return fillPattern("8" + phone, "d (ddd) ddd-dd-dd");
            else return fillPattern("7" + phone, "+d (ddd) ddd-dd-dd");
        }
    }
}
