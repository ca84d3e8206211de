/*
 * Represents one bonus operation in a history list, mapped by Gson and Serializable. It holds
 * identifying strings, a type and state enum, a Double balance, a start time, and an optional
 * finish time and barcode.
 */
package ru.welreza.entities.ud

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class HistoryItem(
  @SerializedName("title")
  val title: String,
  @SerializedName("subTitle")
  val subTitle: String?,
  @SerializedName("type")
  val type: BonusHistoryItemType,
  @SerializedName("finishTime")
  val finishTime: Date?,
  @SerializedName("id")
  val id: String,
  @SerializedName("operationBalance")
  val operationBalance: Double,
  @SerializedName("startTime")
  val startTime: Date,
  @SerializedName("state")
  val state: BonusOperationState,
  @SerializedName("barcode")
  val barcode: String?
) : Serializable
