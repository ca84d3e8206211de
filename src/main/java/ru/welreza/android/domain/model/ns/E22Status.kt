/*
 * Three-state enum with the same constant names as PepStatus, but a distinct type.
 */
package ru.welreza.android.domain.model.ns

enum class E22Status { ACTIVE, NONE, NOT_SUPPORTED }
