/*
 * Carries a transfer number together with a person's name, birth date, passport, registered
 * address and phone fields, all read-only from outside. It passes null for all three BaseResponse
 * constructor arguments. equals, hashCode and toString read the same fourteen fields in one order,
 * so the three stay consistent. Because most fields are lateinit, each must be assigned before any
 * of these methods runs.
 */
package ru.welreza.payments.entities.payment

import ru.welreza.payments.entities.BaseResponse

/**
 * The constructor is protected and every public property has a private setter, so no shown code
 * outside the class can create or fill an instance.
 */
class TransferResponse protected constructor() : BaseResponse(null, null, null) {
    var transferNumber: String? = null
        private set
    /**
     * Twelve lateinit fields throw UninitializedPropertyAccessException if read before assignment;
     * only transferNumber and addressRegStr start as null.
     */
    lateinit var firstName: String
        private set
    lateinit var middleName: String
        private set
    lateinit var lastName: String
        private set
    lateinit var birthDate: String
        private set
    lateinit var passportSeries: String
        private set
    lateinit var passportNumber: String
        private set
    lateinit var passportIssueDate: String
        private set
    lateinit var passportIssuedBy: String
        private set
    private lateinit var passportIssueId: String
    var addressRegStr: String? = null
        private set
    lateinit var addressRegZipCode: String
        private set
    lateinit var mobilephone: String
        private set
    private lateinit var mobileVrfStu: String

    /**
     * Compares field by field, private fields included; whatever the instances inherit from
     * BaseResponse is not checked.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferResponse) return false

        if (transferNumber != other.transferNumber) return false
        if (firstName != other.firstName) return false
        if (middleName != other.middleName) return false
        if (lastName != other.lastName) return false
        if (birthDate != other.birthDate) return false
        if (passportSeries != other.passportSeries) return false
        if (passportNumber != other.passportNumber) return false
        if (passportIssueDate != other.passportIssueDate) return false
        if (passportIssuedBy != other.passportIssuedBy) return false
        if (passportIssueId != other.passportIssueId) return false
        if (addressRegStr != other.addressRegStr) return false
        if (addressRegZipCode != other.addressRegZipCode) return false
        if (mobilephone != other.mobilephone) return false
        if (mobileVrfStu != other.mobileVrfStu) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts at 0 when transferNumber is null, then folds each field in as 31 * result + hash;
        // for example, with a null transferNumber the second step yields just
        // firstName.hashCode().
        var result = transferNumber?.hashCode() ?: 0
        result = 31 * result + firstName.hashCode()
        result = 31 * result + middleName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + birthDate.hashCode()
        result = 31 * result + passportSeries.hashCode()
        result = 31 * result + passportNumber.hashCode()
        result = 31 * result + passportIssueDate.hashCode()
        result = 31 * result + passportIssuedBy.hashCode()
        result = 31 * result + passportIssueId.hashCode()
        result = 31 * result + (addressRegStr?.hashCode() ?: 0)
        result = 31 * result + addressRegZipCode.hashCode()
        result = 31 * result + mobilephone.hashCode()
        result = 31 * result + mobileVrfStu.hashCode()
        return result
    }

    /**
     * Lists every field, private ones included, in declaration order; an unset transferNumber or
     * addressRegStr prints as null.
     */
    override fun toString(): String {
        return "TransferResponse(" +
                "transferNumber=$transferNumber, " +
                "firstName=$firstName, " +
                "middleName=$middleName, " +
                "lastName=$lastName, " +
                "birthDate=$birthDate, " +
                "passportSeries=$passportSeries, " +
                "passportNumber=$passportNumber, " +
                "passportIssueDate=$passportIssueDate, " +
                "passportIssuedBy=$passportIssuedBy, " +
                "passportIssueId=$passportIssueId, " +
                "addressRegStr=$addressRegStr, " +
                "addressRegZipCode=$addressRegZipCode, " +
                "mobilephone=$mobilephone, " +
                "mobileVrfStu=$mobileVrfStu)"
    }
}
