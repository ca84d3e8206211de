/*
 * Three-state enum with the same constant names as E22Status, but a distinct type.
 */
package ru.welreza.android.domain.model.ns

enum class PepStatus { ACTIVE, NONE, NOT_SUPPORTED }
