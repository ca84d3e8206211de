/*
 * Internal immutable holder of C2B sender, document and bank details, all non-null, with amount an
 * Int and every other field a String.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

@Keep
internal data class GetC2BMaskedTransferDataResponse(
  val senderFullName: String,
  val senderPhoneNumber: String,
  val address: String,
  val zipCode: String,
  val document: String,
  val documentDate: String,
  val documentBy: String,
  val birthDate: String,
  val documentType: String,
  val citizenship: String,
  val correspondentAccount: String,
  val bik: String,
  val inn: String,
  val entityName: String,
  val bankName: String,
  val message: String,
  val amount: Int,
)
