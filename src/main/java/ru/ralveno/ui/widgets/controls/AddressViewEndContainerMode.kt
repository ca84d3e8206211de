/*
 * Enumerates three end-container modes: a radio button, a checkbox and an icon.
 */
package ru.ralveno.ui.widgets.controls

enum class AddressViewEndContainerMode {
    RADIO_BUTTON, CHECKBOX, ICON
}
