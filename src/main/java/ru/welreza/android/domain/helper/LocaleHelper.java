/*
 * Gives the current Locale and finds one by three-letter ISO language code.
 */
package ru.welreza.android.domain.helper;

import android.support.annotation.NonNull;
import java.util.Locale;

public interface LocaleHelper {

    Locale getLocale();

    Locale findByLanguageISO3(@NonNull String langISO3);
}

