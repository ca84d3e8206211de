package ru.welreza.payments.base.ui

/**
 * The kind of row a [BaseFieldValue] shows; its ordinal is the form's view type.
 */
enum class ViewType {
    TEXT,
    INPUT,
    SMART_TEXT_FIELD,
    SPINNER,
    CHECKBOX,
    CHECKBOX_RIGHT,
    BUTTON_TOGGLE,
    EXTENDED_BUTTON,
    CELL,
    CELL_VALUE,
    CONTAINER,
    BANNER,
    AUTO_FINE,
    DIVIDER,
    EMPTY,
    IMAGE,
    HISTORY
}
