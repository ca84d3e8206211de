/*
 * Lists the trail kinds; EMPTY has no matching TFTrail subclass.
 */
package ru.welreza.design.compose.library.view.inputs.v1

enum class TFTrailType {
    EMPTY,
    ICON,
    TEXT,
}
