/*
 * Wraps a nullable FieldEntity list; Gson reads it from key fields by default.
 */
package ru.welreza.entities.ud

data class AutoFillEntity(
    val fields: List<FieldEntity>?
)
