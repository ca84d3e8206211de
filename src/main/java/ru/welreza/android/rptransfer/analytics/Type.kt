package ru.welreza.android.rptransfer.analytics

/**
 * Тип перевода.
 *
 * Используется при логировании аналитики.
 *
 * @property value значение с которым будет передаваться в аналитику
 */
enum class Type(val value: String) {
    /**
     * These strings are sent to analytics verbatim, so renaming them changes the logged values.
     */
    USUAL("Usual"),
    INTERNATIONAL("International"),
    TO_COMPANY("To company")
}
