/*
 * Pairs each cancel-button style constant with a fixed lowercase title string.
 */
package ru.welreza.android.domain.preferences.appconfig

enum class CancelButtonStyle(val title: String) {
    RED_STYLE("red_style"),
    BLUE_STYLE("blue_style");
}
