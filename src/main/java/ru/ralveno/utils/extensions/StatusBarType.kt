package ru.ralveno.utils.extensions

/**
 * Two status bar styles: transparent over the layout, or light.
 */
enum class StatusBarType {
    STATUS_BAR_OVER_LAYOUT_TRANSPARENT, STATUS_BAR_LIGHT
}
