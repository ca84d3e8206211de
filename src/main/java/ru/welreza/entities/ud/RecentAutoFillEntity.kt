/*
 * Holds recently used form values (name, addresses, document details), each nullable so that any
 * of them may be absent.
 */
package ru.welreza.entities.ud

data class RecentAutoFillEntity(
  val fullName: String?,
  val address: String?,
  val postalCode: String?,
  val documentType: String?,
  val documentSeries: String?,
  val documentNumber: String?,
  val documentIssueDate: String?,
  val documentIssuer: String?,
  val registrationAddress: String?
)
