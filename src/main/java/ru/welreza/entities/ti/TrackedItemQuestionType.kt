/*
 * Gson-mapped question type with optional lower and upper bounds.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

data class TrackedItemQuestionType(
  @SerializedName(value = "name")
  val name: String,
  @SerializedName(value = "type")
  val type: QuestionType?,
  @SerializedName(value = "min")
  val min: Int?,
  @SerializedName(value = "max")
  val max: Int?,
) {

  /**
   * True when the bounds differ: 1 and 5 gives true, both null gives false, and one null gives
   * true.
   */
  val hasMinMaxDifference
    get() = min != max

}
