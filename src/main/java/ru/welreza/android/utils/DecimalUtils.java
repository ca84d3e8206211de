/*
 * Formats numbers with one shared DecimalFormat, set up once in a static block. It uses up to two
 * fraction digits, a space as the grouping separator and groups of three. One overload appends an
 * optional currency symbol. The other formats a clone of the shared formatter, optionally
 * re-patterned, so the shared instance is left unchanged.
 */
package ru.welreza.android.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class DecimalUtils {
    private static final DecimalFormat DEFAULT_FORMATTER = new DecimalFormat("#.##");

    static {
        // The remaining symbols, including the ordinary decimal separator, come from the
        // LocaleUtils locale. With "#.##", 1234567.891 formats as "1 234 567", the locale's
        // separator, then "89", and trailing fraction zeros are dropped.
        final DecimalFormatSymbols dfs = new DecimalFormatSymbols(LocaleUtils.getLocale());
        dfs.setMonetaryDecimalSeparator(',');
        dfs.setGroupingSeparator(' ');
        DEFAULT_FORMATTER.setDecimalFormatSymbols(dfs);
        DEFAULT_FORMATTER.setGroupingSize(3);
        DEFAULT_FORMATTER.setGroupingUsed(true);
    }

    public static String format(@NonNull final BigDecimal decimal, @Nullable String currencySymbol) {
        // The currency symbol follows after a single space; null gives just the number.
        return DEFAULT_FORMATTER.format(decimal) + (currencySymbol == null ? "" : " " + currencySymbol);
    }

    public static String format(@NonNull final Number number, @Nullable String pattern) {
        // applyPattern replaces the digit and grouping settings with those in the pattern but
        // keeps the symbols set in the static block.
        DecimalFormat formatter = ((DecimalFormat) DEFAULT_FORMATTER.clone());
        if (pattern != null) {
            formatter.applyPattern(pattern);
        }
        return formatter.format(number);
    }

    private DecimalUtils() {
    }
}
