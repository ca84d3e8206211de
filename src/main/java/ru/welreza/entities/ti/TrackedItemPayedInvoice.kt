/*
 * Gson-mapped record of a paid invoice: its type, cost and tax, each defaulting to unknown or zero
 * when absent.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class TrackedItemPayedInvoice(
  @SerializedName("type")
  val type: InvoiceType = InvoiceType.UNKNOWN,
  @SerializedName("cost")
  val cost: BigDecimal = BigDecimal.ZERO,
  @SerializedName("tax")
  val tax: BigDecimal = BigDecimal.ZERO
) : Serializable
