package ru.ralveno.utils.extensions

/**
 * The two keyboard visibility states that can be reported: visible or hidden.
 */
enum class SoftkeyboardEvent {
    VISIBLE, HIDDEN
}
