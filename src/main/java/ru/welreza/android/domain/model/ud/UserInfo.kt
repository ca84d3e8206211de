/*
 * Holds a user's profile as one immutable, serializable value and derives from it the flags and
 * text the rest of the app reads. Names, contacts, local copies of contacts, service statuses and
 * settings all come in through the constructor. The getters turn them into yes/no checks or
 * display strings without changing any state. RequiredFields with findMissingFields takes the set
 * of fields a flow needs and returns the ones this user lacks. Equality, hashing and the text form
 * are written by hand over every constructor property, so a new property must be added to all
 * three.
 */
package ru.welreza.android.domain.model.ud

import java.io.Serializable
import ru.welreza.android.domain.model.ns.AutoAddFioAndAddressStatus
import ru.welreza.android.domain.model.ns.AutoAddNameStatus
import ru.welreza.android.domain.model.ns.E22Status
import ru.welreza.android.domain.model.ns.EmailConfirmationStatus
import ru.welreza.android.domain.model.ns.EmailSubscriptionEvent
import ru.welreza.android.domain.model.ns.PepStatus
import ru.welreza.android.domain.model.ns.Status
import ru.welreza.entities.analytics.UserAnalyticInfo
import ru.welreza.entities.sendpackage.Recipient
import ru.welreza.entities.ud.BonusProgramEntity

/**
 * Every property has a default, so a bare UserInfo() has no names, contacts or address, is not
 * registered and has every flag false.
 */
class UserInfo(
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val localPhone: String? = null,
    val localEmail: String? = null,
    val emailSubscriptionEvent: EmailSubscriptionEvent? = null,
    val emailConfirmationStatus: EmailConfirmationStatus? = null,
    val isReadOnly: Boolean = false,
    val readOnlyReason: Set<ReadOnlyReason> = setOf(),
    val pepStatus: PepStatus? = null,
    val isRegistered: Boolean = false,
    val autoAddNameStatus: AutoAddNameStatus? = null,
    val autoAddFioAndAddress: AutoAddFioAndAddressStatus? = null,
    val isLinkedEsia: Boolean = false,
    val ezpSettings: EzpSettings? = null,
    val address: String? = null,
    val addressGuid: String? = null,
    val displayAddress: String? = null,
    val index: Int? = null,
    val e22Status: E22Status? = null,
    val e22Details: E22Details? = null,
    val mailingAgreement: AdvMailingAgreement? = null,
    val parcelByPhoneStatus: Status? = null,
    val recipientByPhoneSuggestion: Recipient? = null,
    val customerId: String? = null,
    val bonusProgram: BonusProgramEntity? = null,
    val analyticInfo: UserAnalyticInfo? = null,
    val hid: String? = null,
    val qrIdentityEnabled: Boolean = false,
    val phoneConfirmationId: String? = null,
    val smsCodeLength: Int? = null
) : Serializable {

    /**
     * Profile fields a caller can require. The check for each one lives in isMissing, not in the
     * constant.
     */
    enum class RequiredFields {
        ADDRESS, EMAIL, EMAIL_STATUS, FIRST_NAME, LAST_NAME, PHONE;

        companion object {
            // True when the given field has no usable value in userInfo
            fun isMissing(field: RequiredFields, userInfo: UserInfo?): Boolean {
                // The when covers every constant with no else branch, so a new constant will not
                // compile until it gets a rule here. A null userInfo makes every field missing.
                return when (field) {
                    FIRST_NAME -> userInfo?.firstName.isNullOrBlank()
                    LAST_NAME -> userInfo?.lastName.isNullOrBlank()
                    EMAIL -> userInfo?.email.isNullOrBlank()
                    PHONE -> userInfo?.phone.isNullOrBlank()
                    // Counts as missing only when both conditions hold. A blank email with status
                    // CONFIRMED is not missing, and neither is a filled email with any status.
                    EMAIL_STATUS -> userInfo?.email.isNullOrBlank() && userInfo?.emailConfirmationStatus != EmailConfirmationStatus.CONFIRMED
                    // Uses the same rule as isAddressIncomplete. Address "Main st 1" with a null
                    // index is still missing.
                    ADDRESS -> userInfo?.address.isNullOrBlank() || userInfo?.index == null
                }
            }
        }
    }

    /**
     * Plain read-through of qrIdentityEnabled.
     */
    val isQrIdentityEnabled: Boolean
        get() = qrIdentityEnabled

    /** Signed in: the anonymous user is the one that is not registered. */
    val isAuthorized: Boolean
        get() = isRegistered

    /**
     * Any other E22Status, or null, gives false.
     */
    val isE22Active: Boolean
        get() = e22Status == E22Status.ACTIVE

    /**
     * Compares with the Status.Active object, so a null parcelByPhoneStatus gives false.
     */
    val isParcelByPhoneActive: Boolean
        get() = parcelByPhoneStatus == Status.Active

    val isPepActive: Boolean
        get() = pepStatus == PepStatus.ACTIVE

    /**
     * Incomplete when the street text is blank or the postal index is absent. Either gap alone is
     * enough.
     */
    val isAddressIncomplete: Boolean
        get() = address.isNullOrBlank() || index == null

    /**
     * Uses isNullOrEmpty, unlike the isNullOrBlank checks in RequiredFields. A phone of " "
     * therefore counts as a contact here but as missing under PHONE.
     */
    fun hasNoContacts() = phone.isNullOrEmpty() && email.isNullOrEmpty()

    /**
     * Prefers displayAddress over address and puts the index in front. With index 101000 and
     * displayAddress "Tverskaya 1" this gives "101000, Tverskaya 1". A blank but non-null
     * displayAddress still wins over address, and with all three null the result is "".
     */
    val formattedAddress: String
        get() = (displayAddress?.let {
            // listOfNotNull drops a null index, so no leading comma appears.
            listOfNotNull(index, it)
        } ?: listOfNotNull(index, address))
            .joinToString(", ")

    /**
     * Needs both a linked ESIA account and an ACTIVE state. Null ezpSettings gives false.
     */
    val isEzpActive: Boolean
        get() = isLinkedEsia && ezpSettings?.state == EzpSettings.Companion.State.ACTIVE

    /**
     * Orders the parts last, first, middle, with each null part turned into "". trim removes only
     * the outer spaces: lastName "Ivanov", firstName null and middleName "Petrovich" give "Ivanov
     * Petrovich" with two spaces inside.
     */
    val fullName get() = "${lastName ?: ""} ${firstName ?: ""} ${middleName ?: ""}".trim()

    /**
     * Compares every constructor property, including local copies, statuses and analytics. Two
     * snapshots of the same person can therefore differ; isSameUser covers that case.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo) return false

        if (firstName != other.firstName) return false
        if (middleName != other.middleName) return false
        if (lastName != other.lastName) return false
        if (phone != other.phone) return false
        if (email != other.email) return false
        if (localPhone != other.localPhone) return false
        if (localEmail != other.localEmail) return false
        if (emailSubscriptionEvent != other.emailSubscriptionEvent) return false
        if (emailConfirmationStatus != other.emailConfirmationStatus) return false
        if (isReadOnly != other.isReadOnly) return false
        if (readOnlyReason != other.readOnlyReason) return false
        if (pepStatus != other.pepStatus) return false
        if (isRegistered != other.isRegistered) return false
        if (autoAddNameStatus != other.autoAddNameStatus) return false
        if (autoAddFioAndAddress != other.autoAddFioAndAddress) return false
        if (isLinkedEsia != other.isLinkedEsia) return false
        if (ezpSettings != other.ezpSettings) return false
        if (address != other.address) return false
        if (addressGuid != other.addressGuid) return false
        if (displayAddress != other.displayAddress) return false
        if (index != other.index) return false
        if (e22Status != other.e22Status) return false
        if (e22Details != other.e22Details) return false
        if (mailingAgreement != other.mailingAgreement) return false
        if (parcelByPhoneStatus != other.parcelByPhoneStatus) return false
        if (recipientByPhoneSuggestion != other.recipientByPhoneSuggestion) return false
        if (customerId != other.customerId) return false
        if (bonusProgram != other.bonusProgram) return false
        if (analyticInfo != other.analyticInfo) return false
        if (hid != other.hid) return false
        if (qrIdentityEnabled != other.qrIdentityEnabled) return false
        if (phoneConfirmationId != other.phoneConfirmationId) return false
        if (smsCodeLength != other.smsCodeLength) return false

        return true
    }

    /**
     * Combines the same properties as equals in the same order, using a multiplier of 31 and 0 for
     * each null. This keeps equal objects at equal hashes.
     */
    override fun hashCode(): Int {
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (middleName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (localPhone?.hashCode() ?: 0)
        result = 31 * result + (localEmail?.hashCode() ?: 0)
        result = 31 * result + (emailSubscriptionEvent?.hashCode() ?: 0)
        result = 31 * result + (emailConfirmationStatus?.hashCode() ?: 0)
        result = 31 * result + isReadOnly.hashCode()
        result = 31 * result + readOnlyReason.hashCode()
        result = 31 * result + (pepStatus?.hashCode() ?: 0)
        result = 31 * result + isRegistered.hashCode()
        result = 31 * result + (autoAddNameStatus?.hashCode() ?: 0)
        result = 31 * result + (autoAddFioAndAddress?.hashCode() ?: 0)
        result = 31 * result + isLinkedEsia.hashCode()
        result = 31 * result + (ezpSettings?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (addressGuid?.hashCode() ?: 0)
        result = 31 * result + (displayAddress?.hashCode() ?: 0)
        result = 31 * result + (index?.hashCode() ?: 0)
        result = 31 * result + (e22Status?.hashCode() ?: 0)
        result = 31 * result + (e22Details?.hashCode() ?: 0)
        result = 31 * result + (mailingAgreement?.hashCode() ?: 0)
        result = 31 * result + (parcelByPhoneStatus?.hashCode() ?: 0)
        result = 31 * result + (recipientByPhoneSuggestion?.hashCode() ?: 0)
        result = 31 * result + (customerId?.hashCode() ?: 0)
        result = 31 * result + (bonusProgram?.hashCode() ?: 0)
        result = 31 * result + (analyticInfo?.hashCode() ?: 0)
        result = 31 * result + (hid?.hashCode() ?: 0)
        result = 31 * result + qrIdentityEnabled.hashCode()
        result = 31 * result + (phoneConfirmationId?.hashCode() ?: 0)
        result = 31 * result + (smsCodeLength?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property in constructor order. isLinkedEsia is printed under the label
     * linkedEsia.
     */
    override fun toString(): String {
        return "UserInfo(firstName=$firstName, middleName=$middleName, lastName=$lastName, phone=$phone, " +
            "email=$email, localPhone=$localPhone, localEmail=$localEmail, emailSubscriptionEvent=$emailSubscriptionEvent, " +
            "emailConfirmationStatus=$emailConfirmationStatus, isReadOnly=$isReadOnly, readOnlyReason=$readOnlyReason, " +
            "pepStatus=$pepStatus, isRegistered=$isRegistered, autoAddNameStatus=$autoAddNameStatus, " +
            "autoAddFioAndAddress=$autoAddFioAndAddress, linkedEsia=$isLinkedEsia, ezpSettings=$ezpSettings, " +
            "address=$address, addressGuid=$addressGuid, displayAddress=$displayAddress, index=$index, " +
            "e22Status=$e22Status, e22Details=$e22Details, mailingAgreement=$mailingAgreement, " +
            "parcelByPhoneStatus=$parcelByPhoneStatus, recipientByPhoneSuggestion=$recipientByPhoneSuggestion, " +
            "customerId=$customerId, bonusProgram=$bonusProgram, analyticInfo=$analyticInfo, hid=$hid, " +
            "qrIdentityEnabled=$qrIdentityEnabled, phoneConfirmationId=$phoneConfirmationId, smsCodeLength=$smsCodeLength)"
    }

    companion object {
        /**
         * filter keeps the iteration order of requiredFields. Requiring EMAIL and PHONE for a user
         * who has only a phone returns just EMAIL. An empty requirement set returns an empty set.
         */
        fun findMissingFields(userInfo: UserInfo, requiredFields: Set<RequiredFields>) =
            requiredFields.filter { RequiredFields.isMissing(it, userInfo) }.toSet()
    }
}
