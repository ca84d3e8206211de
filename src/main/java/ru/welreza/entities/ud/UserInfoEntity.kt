/*
 * Holds a user profile read from and written to JSON with Gson, where each constructor property is
 * bound to a JSON key by its annotation. The class extends AccessTokenEntity, but equals, hashCode
 * and toString here cover only the thirty properties declared in this constructor and never
 * consult inherited state. Nested profile parts such as the address, settings, agreement, bonus
 * and analytics objects take part in those three methods through their own equals, hashCode and
 * toString.
 */
package ru.welreza.entities.ud

import com.google.gson.annotations.SerializedName
import ru.welreza.entities.analytics.UserAnalyticInfo
import ru.welreza.entities.sendpackage.Recipient

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use;
 * keys missing from the JSON then keep the defaults shown here: null, false or an empty set.
 */
class UserInfoEntity(
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("middleName") var middleName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("localPhone") var localPhone: String? = null,
    @SerializedName("localEmail") var localEmail: String? = null,
    @SerializedName("address") var address: UserAddress? = null,
    @SerializedName("emailSubscriptionEvents") var emailSubscriptionEvent: String? = null,
    @SerializedName("emailConfirmationStatus") var emailConfirmationStatus: String? = null,
    @SerializedName("isReadOnly") var isReadOnly: Boolean = false,
    @SerializedName("readOnlyReasons") var readOnlyReason: Set<String> = emptySet(),
    @SerializedName("pepStatus") var pepStatus: String? = null,
    @SerializedName("isRegistered") var isRegistered: Boolean = false,
    @SerializedName("autoAddWithOrderName") var autoAddWithOrderName: String? = null,
    @SerializedName("autoAddByFioAndAddress") var autoAddByFioAndAddress: String? = null,
    @SerializedName("linkedEsia") var linkedEsia: Boolean = false,
    @SerializedName("ezpSettings") var ezpSettings: EzpSettingsEntity? = null,
    @SerializedName("e22Status") var e22Status: String? = null,
    @SerializedName("e22Details") var e22Details: E22DetailsEntity? = null,
    @SerializedName("mailingAgreement") var mailingAgreement: AdvAgreementEntity? = null,
    @SerializedName("parcelByPhoneStatus") var parcelByPhoneStatus: String? = "",
    @SerializedName("recipientByPhone") var recipientByPhone: Recipient? = null,
    @SerializedName("marketPlaceId") var customerId: String? = null,
    @SerializedName("bonusProgram") var bonusProgram: BonusProgramEntity? = null,
    @SerializedName("analyticInfo") var analyticInfo: UserAnalyticInfo? = null,
    @SerializedName("hid") var hid: String? = null,
    @SerializedName("qrIdentityEnabled") var qrIdentityEnabled: Boolean = false,
    @SerializedName("phoneConfirmationId") val phoneConfirmationId: String? = null,
    @SerializedName("smsCodeLength") val smsCodeLength: Int? = null
) : AccessTokenEntity() {

    // Maps the JSON strings ALL, ARRIVED_ONLY and NONE to constants through the same annotation
    // mechanism. The emailSubscriptionEvent property itself is typed as a plain String, so its
    // value is not converted to this enum.
    enum class EmailSubscriptionEvent {
        @SerializedName("ALL")
        ALL,
        @SerializedName("ARRIVED_ONLY")
        ARRIVED_ONLY,
        @SerializedName("NONE")
        NONE
    }

    // Compares the properties one by one in declaration order and returns false at the first
    // difference. Two instances with equal profile data but different inherited state still count
    // as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check also admits subclasses of UserInfoEntity, so a subclass instance can equal
        // a plain one when all these properties match.
        if (other !is UserInfoEntity) return false

        if (firstName != other.firstName) return false
        if (middleName != other.middleName) return false
        if (lastName != other.lastName) return false
        if (phone != other.phone) return false
        if (email != other.email) return false
        if (localPhone != other.localPhone) return false
        if (localEmail != other.localEmail) return false
        if (address != other.address) return false
        if (emailSubscriptionEvent != other.emailSubscriptionEvent) return false
        if (emailConfirmationStatus != other.emailConfirmationStatus) return false
        if (isReadOnly != other.isReadOnly) return false
        // Set equality is by content, so reasons arriving in a different order in the JSON still
        // compare equal.
        if (readOnlyReason != other.readOnlyReason) return false
        if (pepStatus != other.pepStatus) return false
        if (isRegistered != other.isRegistered) return false
        if (autoAddWithOrderName != other.autoAddWithOrderName) return false
        if (autoAddByFioAndAddress != other.autoAddByFioAndAddress) return false
        if (linkedEsia != other.linkedEsia) return false
        if (ezpSettings != other.ezpSettings) return false
        if (e22Status != other.e22Status) return false
        if (e22Details != other.e22Details) return false
        if (mailingAgreement != other.mailingAgreement) return false
        if (parcelByPhoneStatus != other.parcelByPhoneStatus) return false
        if (recipientByPhone != other.recipientByPhone) return false
        // The Kotlin name differs from its JSON key, marketPlaceId; only the Kotlin name appears
        // in equals and toString.
        if (customerId != other.customerId) return false
        if (bonusProgram != other.bonusProgram) return false
        if (analyticInfo != other.analyticInfo) return false
        if (hid != other.hid) return false
        if (qrIdentityEnabled != other.qrIdentityEnabled) return false
        if (phoneConfirmationId != other.phoneConfirmationId) return false
        if (smsCodeLength != other.smsCodeLength) return false
        return true
    }

    // Folds the same properties that equals checks, in the same order, so equal objects get equal
    // hashes. A null counts as 0 and each step multiplies the running value by 31 before adding,
    // with Int overflow wrapping silently. For example, with firstName "a" (hash 97) and
    // middleName null, the result after the second step is 31 * 97 + 0 = 3007. Adding a property
    // to equals without adding it here would keep hashes valid but weaker; the reverse would break
    // hash-based collections.
    override fun hashCode(): Int {
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (middleName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (localPhone?.hashCode() ?: 0)
        result = 31 * result + (localEmail?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (emailSubscriptionEvent?.hashCode() ?: 0)
        result = 31 * result + (emailConfirmationStatus?.hashCode() ?: 0)
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so these non-null flags
        // always change the result.
        result = 31 * result + isReadOnly.hashCode()
        result = 31 * result + readOnlyReason.hashCode()
        result = 31 * result + (pepStatus?.hashCode() ?: 0)
        result = 31 * result + isRegistered.hashCode()
        result = 31 * result + (autoAddWithOrderName?.hashCode() ?: 0)
        result = 31 * result + (autoAddByFioAndAddress?.hashCode() ?: 0)
        result = 31 * result + linkedEsia.hashCode()
        result = 31 * result + (ezpSettings?.hashCode() ?: 0)
        result = 31 * result + (e22Status?.hashCode() ?: 0)
        result = 31 * result + (e22Details?.hashCode() ?: 0)
        result = 31 * result + (mailingAgreement?.hashCode() ?: 0)
        result = 31 * result + (parcelByPhoneStatus?.hashCode() ?: 0)
        result = 31 * result + (recipientByPhone?.hashCode() ?: 0)
        result = 31 * result + (customerId?.hashCode() ?: 0)
        result = 31 * result + (bonusProgram?.hashCode() ?: 0)
        result = 31 * result + (analyticInfo?.hashCode() ?: 0)
        result = 31 * result + (hid?.hashCode() ?: 0)
        result = 31 * result + qrIdentityEnabled.hashCode()
        result = 31 * result + (phoneConfirmationId?.hashCode() ?: 0)
        result = 31 * result + (smsCodeLength?.hashCode() ?: 0)
        return result
    }

    // Lists every property of this class by its Kotlin name, including phone, email and address,
    // so logging the object writes that contact data out; inherited state does not appear.
    override fun toString(): String {
        return "UserInfoEntity(firstName=$firstName, middleName=$middleName, lastName=$lastName, " +
            "phone=$phone, email=$email, localPhone=$localPhone, localEmail=$localEmail, " +
            "address=$address, emailSubscriptionEvent=$emailSubscriptionEvent, " +
            "emailConfirmationStatus=$emailConfirmationStatus, isReadOnly=$isReadOnly, " +
            "readOnlyReason=$readOnlyReason, pepStatus=$pepStatus, isRegistered=$isRegistered, " +
            "autoAddWithOrderName=$autoAddWithOrderName, autoAddByFioAndAddress=$autoAddByFioAndAddress, " +
            "linkedEsia=$linkedEsia, ezpSettings=$ezpSettings, e22Status=$e22Status, " +
            "e22Details=$e22Details, mailingAgreement=$mailingAgreement, " +
            "parcelByPhoneStatus=$parcelByPhoneStatus, recipientByPhone=$recipientByPhone, " +
            "customerId=$customerId, bonusProgram=$bonusProgram, analyticInfo=$analyticInfo, " +
            "hid=$hid, qrIdentityEnabled=$qrIdentityEnabled, phoneConfirmationId=$phoneConfirmationId, " +
            "smsCodeLength=$smsCodeLength)"
    }
}
