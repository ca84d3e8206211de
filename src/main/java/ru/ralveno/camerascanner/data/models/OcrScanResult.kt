/*
 * Models an OCR scan outcome as one of three closed variants: a bank card, a SNILS number or a set
 * of passport fields. Every passport field is nullable, so each may be missing from a result.
 */
package ru.ralveno.camerascanner.data.models

sealed class OcrScanResult {
    data class BankCard(val number: String, val ownerName: String? = null, val expiryDate: String? = null) :
        OcrScanResult()
    data class Snils(val number: String) : OcrScanResult()
    data class Passport(
        val passportSeries: String?,
        val passportNumber: String?,
        val passportDateOfIssue: String?,
        val passportCodeDivision: String?,
        val passportPlaceOfBirth: String?,
        val passportIssuer: String?,
        val birthDate: String?,
        val firstName: String?,
        val lastName: String?,
        val middleName: String?,
    ) : OcrScanResult()
}
