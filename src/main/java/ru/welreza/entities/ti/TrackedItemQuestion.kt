/*
 * Gson-mapped question for a tracked item, with an id, a title, a type string, a required flag
 * that defaults to false, and optional display conditions.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

data class TrackedItemQuestion(
  @SerializedName(value = "id")
  val id: String,
  @SerializedName(value = "title")
  val title: String,
  @SerializedName(value = "type")
  val type: String,
  @SerializedName(value = "required")
  val required: Boolean = false,
  @SerializedName(value = "conditions")
  val conditions: List<TrackedItemCondition>?,
)
