/*
 * Lists the two event types, visit and click, each with a string key.
 */
package ru.ralveno.applogger.api.model

enum class EventType(val key: String) {
    VISIT("visit"),
    CLICK("click")
}
