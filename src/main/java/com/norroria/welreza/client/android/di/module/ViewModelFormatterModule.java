/*
 * Supplies the DecimalFormatSymbols used for formatting numbers: the Russian locale with explicit
 * separators.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.Module;
import dagger.Provides;

import java.text.DecimalFormatSymbols;

import ru.welreza.android.utils.LocaleUtils;

@Module
public class ViewModelFormatterModule {
    @Provides
    DecimalFormatSymbols createDecimalFormatSymbols() {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(LocaleUtils.getRussianLocale());
        // Set explicitly rather than left to the locale default.
        decimalFormatSymbols.setMonetaryDecimalSeparator(',');
        // Grouping uses a plain space, giving 1 234 567.
        decimalFormatSymbols.setGroupingSeparator(' ');
        return decimalFormatSymbols;
    }
}
