/*
 * Lists flat-number statuses; the empty companion object lets extension functions attach to the
 * type.
 */
package ru.welreza.android.domain.model.sendpackage

enum class FlatStatus {
    CORRECT,
    UNKNOWN,
    NOT_NEEDED,
    MISSING,
    UNKNOWN_TYPE;

    companion object
}
