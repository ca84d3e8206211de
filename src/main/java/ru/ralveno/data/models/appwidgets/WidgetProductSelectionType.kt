/*
 * Two selection modes for widget products: SINGLE or ALL.
 */
package ru.ralveno.data.models.appwidgets

enum class WidgetProductSelectionType {
    SINGLE,
    ALL
}
