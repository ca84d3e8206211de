/*
 * Three widget product kinds: CARD, CONTRACT or TOTAL.
 */
package ru.ralveno.data.models.appwidgets

enum class WidgetProductType {
    CARD,
    CONTRACT,
    TOTAL
}
