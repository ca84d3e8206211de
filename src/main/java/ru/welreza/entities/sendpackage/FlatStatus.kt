/*
 * Four states with no SerializedName annotations, so Gson uses the constant names.
 */
package ru.welreza.entities.sendpackage

enum class FlatStatus {
    CORRECT,
    UNKNOWN,
    NOT_NEEDED,
    MISSING
}
