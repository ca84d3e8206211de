/*
 * Lists delay kinds, read by Gson from JSON strings equal to the constant names.
 */
package ru.welreza.entities.ti

enum class DelayType {
    SHORT,
    MEDIUM,
    LONG
}
