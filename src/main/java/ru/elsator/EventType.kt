package ru.elsator

/**
 * The tracked events of an ad: loaded, shown (an impression) and clicked.
 */
enum class EventType {
    LOAD,
    IMPRESSION,
    CLICK
}
