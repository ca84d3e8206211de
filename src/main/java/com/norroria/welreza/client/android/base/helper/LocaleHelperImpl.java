package com.norroria.welreza.client.android.base.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.domain.helper.LocaleHelper;

/**
 * Реализация вспомогательных методов для работы с локалями
 *
 */
@Singleton
public class LocaleHelperImpl implements LocaleHelper {
    @NonNull
    private final Locale mLocale;

    /**
     * The locale is resolved once, at construction, and getLocale returns it unchanged afterwards.
     */
    @Inject
    public LocaleHelperImpl() {
        //русский язык считается основным, даже если android локализован на другие языки
        Locale rusLocale = findByLanguageISO3("rus");
        if (rusLocale == null) {
            //если русская локаль не найдена, используем локаль по умолчанию
            rusLocale = Locale.getDefault();
        }
        mLocale = rusLocale;
    }

    @NonNull
    @Override
    public Locale getLocale() {
        return mLocale;
    }

    @Nullable
    @Override
    public Locale findByLanguageISO3(@NonNull String langISO3) {
        Locale searchLocale = null;
        Locale[] locales = Locale.getAvailableLocales();
        // Returns the first available locale whose three-letter language code matches, in the
        // order getAvailableLocales lists them. Returns null when none matches.
        for (int i = 0, locsLength = locales.length; i < locsLength; i++) {
            Locale locale = locales[i];
            if (langISO3.equals(locale.getISO3Language())) {
                searchLocale = locale;
                break;
            }
        }
        return searchLocale;
    }
}
