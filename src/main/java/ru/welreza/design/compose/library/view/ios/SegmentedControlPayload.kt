/*
 * Holds one segment's label; it is open for subclassing and compares by identity, not by text.
 */
package ru.welreza.design.compose.library.view.ios

open class SegmentedControlPayload(val text: String)
