/*
 * Lists the three tutorial identifiers as enum constants.
 */
package ru.ralveno.data.models.tutorial

enum class TutorialId {
    MACRO_TEMPLATES,
    PAYMENTS,
    MULTIBONUS_CONVERSION
}
