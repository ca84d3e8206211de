/*
 * Lists the three theme modes; ordinal and name follow declaration order.
 */
package ru.welreza.android.domain.model.darkmode

enum class ThemeMode {
    DARK, LIGHT, SYSTEM
}
