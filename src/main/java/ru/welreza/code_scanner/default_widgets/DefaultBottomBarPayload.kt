package ru.welreza.code_scanner.default_widgets

/**
 * What the scanner's bottom bar offers: only the text field, or the field with a counter and a plus
 * button (written from its callers: DefaultBottomBar, CSScannerState and the scan screens).
 */
sealed interface DefaultBottomBarPayload {
    data object JustText : DefaultBottomBarPayload

    data class FullControl(val count: Int) : DefaultBottomBarPayload
}
