/*
 * Turns a whole number of grams into a localized string with a grams or kilograms suffix taken
 * from string resources. The shared DecimalFormat shows at most three decimals, uses no grouping
 * and truncates toward zero, and it uses the injected symbols for the decimal separator.
 */
package com.norroria.welreza.client.android.ui.shared.viewmodel;

import android.content.res.Resources;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.di.scope.PerActivity;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

@PerActivity
public final class MassFormatter {
    private final Resources resources;
    private final DecimalFormat decimalFormat;

    public MassFormatter(Resources resources, DecimalFormatSymbols symbols) {
        this.resources = resources;
        decimalFormat = new DecimalFormat("#.###");
        decimalFormat.setDecimalFormatSymbols(symbols);
        decimalFormat.setGroupingUsed(false);
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
    }

    public String format(int grams) {
        // Values below 1000, negatives included, use the grams form; for example, 999 formats as
        // "999" with the grams suffix.
        if (grams >= 1000) {
            return formatKilos(grams);
        } else {
            return formatGrams(grams);
        }
    }


    public String formatGrams(int grams) {
        return resources.getString(
                R.string.tracking_item_mass_postfix_grams,
                decimalFormat.format(grams)
        );
    }

    /**
     * Divides as a double, so 1234 grams formats as 1.234 and 2000 as 2, because the # pattern
     * drops trailing zeros.
     */
    public String formatKilos(int grams) {
        return resources.getString(
                R.string.tracking_item_mass_postfix_kilos,
                decimalFormat.format(grams / 1000d)
        );
    }
}
