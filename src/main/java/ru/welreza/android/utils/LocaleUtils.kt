/*
 * Each accessor builds a new Locale from the "ru" codes. Locale lowercases the language, so every
 * member returns ru_RU.
 */
package ru.welreza.android.utils

import java.util.Locale

object LocaleUtils {

    @JvmStatic
    fun getRussianLocale(): Locale  {
        val language = "ru"
        val country = "ru"
        return Locale(language.uppercase(Locale.ROOT), country)
    }

    @JvmStatic
    fun getLocale(): Locale = getRussianLocale()

    val russianLocale: Locale
        @JvmName("russianLocaleValue") get() = getRussianLocale()

    fun russianLocale(): Locale = getRussianLocale()
}
