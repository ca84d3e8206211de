/*
 * Two-valued outcome with no serialized names, so Gson matches constant names.
 */
package ru.welreza.entities.ti

enum class OneClickStatus {
    SUCCESS,
    FAILURE
}
