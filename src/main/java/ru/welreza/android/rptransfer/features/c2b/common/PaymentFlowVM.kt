/*
 * Collects payment details from successive screens in mutable properties and turns them into
 * request bodies for two flows, C2B and C2C, each with a masked-data body and a create-transfer
 * body. Every builder copies the properties it needs into locals and returns null as soon as one
 * is missing. It then converts the sum string to kopeks and maps the optional address, turning an
 * empty street, building or index into null. Screens must set all required fields before calling a
 * builder; the builders read this state but never change it.
 */
package ru.welreza.android.rptransfer.features.c2b.common

import android.util.Log
import androidx.lifecycle.ViewModel
import ru.welreza.android.rptransfer.data.repositories.Address
import ru.welreza.android.rptransfer.data.repositories.C2BTransferEntity
import ru.welreza.android.rptransfer.data.repositories.C2CRecipient
import ru.welreza.android.rptransfer.data.repositories.CreateTransferC2BBody
import ru.welreza.android.rptransfer.data.repositories.CreateTransferC2CBody
import ru.welreza.android.rptransfer.data.repositories.GetC2BMaskedTransferDataBody
import ru.welreza.android.rptransfer.data.repositories.GetC2CMaskedTransferDataBody
import ru.welreza.android.rptransfer.data.repositories.MobilePhone
import ru.welreza.android.rptransfer.features.c2b.senderaddress.AddressValue
import ru.welreza.android.rptransfer.features.payment_flow.FlowType

class PaymentFlowVM : ViewModel() {
    var recipient: C2BRecipient? = null
    var sum: String? = null
    var senderName: String? = null
    var comment: String? = null
    var senderEmail: String? = null
    var accountNumber: String? = null
    var address: AddressValue? = null
    var isSenderVerified: Boolean = false
    var esiaIdToken: String = ""
    var pochtaIdAuthToken: String = ""

    /**
     * Required by all four builders; a null here makes each of them return null.
     */
    var senderId: Long? = null

    var flowType: FlowType? = null
    var senderPhone: String? = null
    var isPriority: Boolean? = null

    //recipient info
    var recipFirstName: String? = null
    var recipLastName: String? = null
    var recipSurname: String? = null
    /**
     * Decides whether recipSurname joins the C2C full name; both C2C builders still require
     * recipSurname to be non-null even when this is false.
     */
    var hasSurname: Boolean? = null
    /**
     * Sent as keyword in the masked C2C body and as password in the C2C create body; both builders
     * return null without it.
     */
    var confirmationCode: String? = null

    var recipPhone: String? = null
    /**
     * Optional in buildC2CMaskedTransferData and required by buildC2CTransferBody; in both, an
     * empty value is sent as null.
     */
    var recipMessage: String? = null

    /**
     * Address is optional, and senderEmail is not needed here, unlike in buildC2BTransferBody.
     */
    fun buildC2BMaskedTransferData(): GetC2BMaskedTransferDataBody? {
        // The local vals shadow the mutable properties so smart casts hold; the first null field
        // ends the build with a null body rather than an exception.
        val recipient = this.recipient ?: return null
        val sum = this.sum ?: return null
        val senderName = this.senderName ?: return null
        val comment = this.comment ?: return null
        val accountNumber = this.accountNumber ?: return null
        val senderId = this.senderId ?: return null

        // A non-numeric sum throws NumberFormatException. Rounding absorbs binary error: "12.34"
        // gives 1233.9999999999998, which rounds to 1234 kopeks, where plain truncation would give
        // 1233.
        val amountInKopeks = Math.round(sum.toDouble() * 100).toInt()

        val recipientEntity = C2BTransferEntity(
            accountNumber,
            recipient.name,
            recipient.bankName,
            recipient.bik,
            recipient.correspondentAccount,
            senderName,
        )

        // A null address stays null; otherwise an empty street, building or index becomes null,
        // while city, flat and number are copied as they are.
        val address = address?.let {
            Address(
                city = it.city,
                street = it.street.nonEmptyOrNull(),
                building = it.building.nonEmptyOrNull(),
                index = it.index.nonEmptyOrNull(),
                flat = it.flat,
                number = it.number
            )
        }

        return GetC2BMaskedTransferDataBody(
            senderId = senderId,
            amount = amountInKopeks,
            message = comment,
            entity = recipientEntity,
            address = address
        )
    }

    /**
     * Same inputs as buildC2BMaskedTransferData plus senderEmail.
     */
    fun buildC2BTransferBody(): CreateTransferC2BBody? {
        val recipient = this.recipient ?: return null
        val sum = this.sum ?: return null
        val senderName = this.senderName ?: return null
        val comment = this.comment ?: return null
        val senderEmail = this.senderEmail ?: return null
        val accountNumber = this.accountNumber ?: return null
        val senderId = this.senderId ?: return null


        val amountInKopeks = Math.round(sum.toDouble() * 100).toInt()


        val entity = C2BTransferEntity(
            accountNumber,
            recipient.name,
            recipient.bankName,
            recipient.bik,
            recipient.correspondentAccount,
            senderName,
        )

        val address = address?.let {
            Address(
                city = it.city,
                street = it.street.nonEmptyOrNull(),
                building = it.building.nonEmptyOrNull(),
                index = it.index.nonEmptyOrNull(),
                flat = it.flat,
                number = it.number
            )
        }

        return CreateTransferC2BBody(
            senderId = senderId,
            amount = amountInKopeks,
            message = comment,
            senderEmail = senderEmail,
            entity = entity,
            address = address
        )
    }

    fun buildC2CMaskedTransferData(): GetC2CMaskedTransferDataBody? {
        // Runs before the null checks, so every field is logged even when the method goes on to
        // return null.
        Log.d("PAYMENTFLOWVM", "senderId=$senderId sum=$sum senderPhone=$senderPhone recipFirstName=$recipFirstName recipLastName=$recipLastName recipSurname=$recipSurname hasSurname=$hasSurname recipPhone=$recipPhone recipMessage=$recipMessage address=$address")
        val senderId = this.senderId ?: return null
        val sum = this.sum ?: return null
        val senderPhone = this.senderPhone ?: return null
        val recipFirstName = this.recipFirstName ?: return null
        val recipLastName = this.recipLastName ?: return null
        val recipSurname = this.recipSurname ?: return null
        val hasSurname = this.hasSurname ?: return null
        val recipPhone = this.recipPhone ?: return null
        val code = this.confirmationCode ?: return null

        val amountInKopeks = Math.round(sum.toDouble() * 100).toInt()

        // With last name L, first name F and surname M, this yields "L F M" when hasSurname is
        // true and "L F" otherwise.
        val recipient = "$recipLastName $recipFirstName" + if (hasSurname) " $recipSurname" else ""
        // Both a null and an empty message become null, so no blank message is sent.
        val description = recipMessage.takeUnless { it.isNullOrEmpty() }

        // A phone that is not exactly ten characters formats to null, which leaves the MobilePhone
        // null instead of failing the build.
        val senderPhoneFormatted = senderPhone.formatPhone()?.let { MobilePhone(phoneNumber = it) }
        val recipPhoneFormatted = recipPhone.formatPhone()?.let { MobilePhone(phoneNumber = it) }

        val address = address?.let {
            Address(
                city = it.city,
                street = it.street.nonEmptyOrNull(),
                building = it.building.nonEmptyOrNull(),
                index = it.index.nonEmptyOrNull(),
                flat = it.flat,
                number = it.number,
            )
        }

        return GetC2CMaskedTransferDataBody(
            senderId = senderId,
            amount = amountInKopeks,
            message = description,
            recipientFullName = recipient,
            address = address,
            recipientPhoneNumber = recipPhoneFormatted,
            senderPhoneNumber = senderPhoneFormatted,
            keyword = code,
        )
    }

    /**
     * Unlike the masked C2C body, this needs recipMessage and senderEmail to be non-null;
     * address stays optional.
     */
    fun buildC2CTransferBody(): CreateTransferC2CBody? {
        val sum = this.sum ?: return null
        val recipMessage = this.recipMessage ?: return null
        val senderEmail = this.senderEmail ?: return null
        val senderId = this.senderId ?: return null
        val code = this.confirmationCode ?: return null
        val recipFirstName = this.recipFirstName ?: return null
        val recipLastName = this.recipLastName ?: return null
        val hasSurname = this.hasSurname ?: return null
        val recipPhone = this.recipPhone ?: return null
        val recipSurname = this.recipSurname ?: return null
        val senderPhone = this.senderPhone ?: return null


        val amountInKopeks = Math.round(sum.toDouble() * 100).toInt()

        // recipMessage had to be non-null above, yet an empty one is still sent as null.
        val description = recipMessage.nonEmptyOrNull()
        val address = address?.let {
            Address(
                city = it.city,
                street = it.street.nonEmptyOrNull(),
                building = it.building.nonEmptyOrNull(),
                index = it.index.nonEmptyOrNull(),
                flat = it.flat,
                number = it.number
            )
        }

        // Without a surname, fullName leaves it out and middleName is an empty string, not null.
        val recipientC2C = C2CRecipient(
            fullName = "$recipLastName $recipFirstName" + if (hasSurname) " $recipSurname" else "",
            middleName = if (hasSurname) recipSurname else "",
            firstName = recipFirstName,
            lastName = recipLastName,
            mobilePhone = recipPhone.formatPhone()?.let {
                MobilePhone(
                    phoneNumber = it
                )
            }
        )

        return CreateTransferC2CBody(
            senderId = senderId,
            amount = amountInKopeks,
            password = code,
            message = description,
            senderEmail = senderEmail,
            address = address,
            recipient = recipientC2C,
            senderMobilePhone = senderPhone.formatPhone()?.let { MobilePhone(phoneNumber = it) },
        )
    }

    /**
     * Placing formatPhone in the companion lets the builders call it as an extension without an
     * import; it is also public through the companion.
     */
    companion object {
        // Formats a 10-digit number as "(XXX)XXXXXXX"
        fun String?.formatPhone(): String? {
            if (this == null) return null
            // Only the length is checked, so any ten characters are accepted, whether or not they
            // are digits.
            if (length != 10) return null
            // For example, "9001234567" becomes "(900)1234567": the first three characters go in
            // brackets and the remaining seven follow.
            return "(${substring(0, 3)})${substring(3, 10)}"
        }
    }
}
