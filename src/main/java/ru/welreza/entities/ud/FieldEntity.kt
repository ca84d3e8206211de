/*
 * Pairs a nullable identifier with a nullable value string; it has no serialization annotations.
 */
package ru.welreza.entities.ud

data class FieldEntity(
  val identifier: String?,
  val value: String?
)
