/*
 * Carries payment parameters: an optional uin and transfer number, a nullable card id, a
 * description and three redirect strings for approve, decline and cancel. All seven fields are
 * private, so outside code can only build, compare and print the object. equals, hashCode and
 * toString each cover every field.
 */
package ru.welreza.payments.entities.payment

import ru.welreza.payments.entities.BaseResponse

class PaymentParams(
    private val uin: String? = null,
    private val transferNumber: String? = null,
    private val cardUid: String?,
    private val description: String,
    private val redirectApprove: String,
    private val redirectDecline: String,
    private val redirectCancel: String
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PaymentParams

        // uin, transferNumber and cardUid are nullable and compared with ==, so two nulls match.
        if (uin != other.uin) return false
        if (transferNumber != other.transferNumber) return false
        if (cardUid != other.cardUid) return false
        if (description != other.description) return false
        if (redirectApprove != other.redirectApprove) return false
        if (redirectDecline != other.redirectDecline) return false
        if (redirectCancel != other.redirectCancel) return false

        return true
    }

    override fun hashCode(): Int {
        // For the nullable fields, Kotlin's Any?.hashCode() returns 0 on null, so a missing uin
        // adds 0 and the hash stays consistent with equals.
        var result = uin.hashCode()
        result = 31 * result + transferNumber.hashCode()
        result = 31 * result + cardUid.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + redirectApprove.hashCode()
        result = 31 * result + redirectDecline.hashCode()
        result = 31 * result + redirectCancel.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentParams(" +
                "uin=$uin, " +
                "transferNumber=$transferNumber, " +
                "cardUid=$cardUid, " +
                "description=$description, " +
                "redirectApprove=$redirectApprove, " +
                "redirectDecline=$redirectDecline, " +
                "redirectCancel=$redirectCancel" +
                ")"
    }
}
