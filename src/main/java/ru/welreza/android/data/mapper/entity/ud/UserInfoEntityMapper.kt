/*
 * Converts a UserInfoEntity from the data layer into the domain UserInfo. Plain fields are copied
 * straight across. Nullable nested values go through the injected sub-mappers only when they are
 * present, and enum-like strings become domain enums. Address fields are read through companion
 * helpers that expose values only for addresses marked VALID_FOR_DELIVERY. The companion also
 * converts the mailing-agreement and EZP settings entities, and can build such a valid address.
 */
package ru.welreza.android.data.mapper.entity.ud

import javax.inject.Singleton
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.ns.E22Status
import ru.welreza.android.domain.model.ns.PepStatus
import ru.welreza.android.domain.model.ud.AddressInfo
import ru.welreza.android.domain.model.ud.AdvMailingAgreement
import ru.welreza.android.domain.model.ud.EzpSettings
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.entities.sendpackage.ValidationStatus
import ru.welreza.entities.ud.AdvAgreementEntity
import ru.welreza.entities.ud.EzpSettingsEntity
import ru.welreza.entities.ud.UserAddress
import ru.welreza.entities.ud.UserInfoEntity

@Singleton
class UserInfoEntityMapper(
    private val mEmailConfirmationStatusMapper: EmailConfirmationStatusMapper,
    private val mEmailSubscriptionEventMapper: EmailSubscriptionEventMapper,
    private val mReadOnlyReasonMapper: ReadOnlyReasonMapper,
    private val mAutoAddNameStatusMapper: AutoAddNameStatusMapper,
    private val autoAddFioAndAddressStatusMapper: AutoAddFioAndAddressStatusMapper,
    private val e22DetailsMapper: E22DetailsMapper,
    private val statusMapper: StatusMapper
) : Mapper<UserInfoEntity, UserInfo>() {
    /**
     * PepStatus.valueOf and E22Status.valueOf throw IllegalArgumentException for a string that
     * matches no constant, so an unknown value fails the whole mapping instead of becoming null.
     * The readOnlyReason list is collected into a set, so duplicate reasons collapse into one.
     */
    override fun map(userInfoEntity: UserInfoEntity): UserInfo {
        with(userInfoEntity) {
            // Arguments are positional, so their order must match UserInfo's constructor. Swapping
            // two neighbours of the same type, such as phone and email, still compiles but mixes
            // up the values.
            return UserInfo(
                firstName,
                middleName,
                lastName,
                phone,
                email,
                localPhone,
                localEmail,
                emailSubscriptionEvent?.let { mEmailSubscriptionEventMapper.map(it) },
                emailConfirmationStatus?.let { mEmailConfirmationStatusMapper.map(it) },
                isReadOnly,
                mReadOnlyReasonMapper.mapList(readOnlyReason).toSet(),
                pepStatus?.let { PepStatus.valueOf(it) },
                isRegistered,
                autoAddWithOrderName?.let { mAutoAddNameStatusMapper.map(it) },
                autoAddByFioAndAddress?.let { autoAddFioAndAddressStatusMapper.map(it) },
                linkedEsia,
                mapEzpSettings(ezpSettings),
                getCity(address),
                getRegion(address),
                getStreet(address),
                getHouseNumberValue(address),
                e22Status?.let { E22Status.valueOf(it) },
                e22Details?.let { e22DetailsMapper.map(it) },
                mapAdvAgreement(mailingAgreement),
                parcelByPhoneStatus?.let { statusMapper.map(it) },
                recipientByPhone,
                customerId,
                bonusProgram,
                analyticInfo,
                hid,
                qrIdentityEnabled,
                phoneConfirmationId,
                smsCodeLength,
            )
        }
    }

    companion object {
        /**
         * Builds an address already marked VALID_FOR_DELIVERY, so getRegion, getCity and getStreet
         * return its values instead of null.
         */
        fun createAddress(
            addressHid: String?,
            displayAddress: String?,
            addressGuid: String?
        ) =
            UserAddress(addressGuid, addressHid, displayAddress, "", null, ValidationStatus.VALID_FOR_DELIVERY)

        /**
         * A null address gives a null status and falls to the else branch, as does any status
         * other than VALID_FOR_DELIVERY. The region value is taken from addressGuid.
         */
        fun getRegion(address: UserAddress?): String? =
            when (address?.validationStatus) {
                ValidationStatus.VALID_FOR_DELIVERY -> address.addressGuid
                else -> null
            }

        /**
         * Uses the same status check as getRegion, but returns normalizedAddressNoIndex.
         */
        fun getCity(address: UserAddress?): String? =
            when (address?.validationStatus) {
                ValidationStatus.VALID_FOR_DELIVERY -> address.normalizedAddressNoIndex
                else -> null
            }

        /**
         * Uses the same status check, but returns displayAddress.
         */
        fun getStreet(address: UserAddress?): String? =
            when (address?.validationStatus) {
                ValidationStatus.VALID_FOR_DELIVERY -> address.displayAddress
                else -> null
            }

        /**
         * Unlike the getters above, this reads index whatever the validation status is. A missing
         * index, or a non-numeric one such as "12a", yields null.
         */
        fun getHouseNumberValue(address: UserAddress?): Int? =
            address
                ?.index
                ?.toIntOrNull()

        /**
         * A null entity yields null. Only the exact string "ACTIVE" becomes ACTIVE, while null,
         * lowercase or any other status maps to NONE.
         */
        fun mapAdvAgreement(entity: AdvAgreementEntity?): AdvMailingAgreement? =
            entity?.let {
                AdvMailingAgreement(
                    when (it.status) {
                        "ACTIVE" -> AdvMailingAgreement.Companion.ActivationStatus.ACTIVE
                        else -> AdvMailingAgreement.Companion.ActivationStatus.NONE
                    },
                    it.time,
                    it.canBeChanged
                )
            }

        /**
         * States are matched exactly: "ACTIVE" and "DISABLED" map directly, and anything else,
         * including null, becomes UNREGISTERED.
         */
        fun mapEzpSettings(entity: EzpSettingsEntity?): EzpSettings? =
            entity?.let {
                EzpSettings(
                    esiaHid = it.esiaHid,
                    state = when (it.state) {
                        "ACTIVE" -> EzpSettings.Companion.State.ACTIVE
                        "DISABLED" -> EzpSettings.Companion.State.DISABLED
                        else -> EzpSettings.Companion.State.UNREGISTERED
                    },
                    addresses = it.addresses.map {
                        // With index "123456" and normalized text "Main St 1", addressValue is
                        // "123456, Main St 1". A null index is printed as "null" in that text and
                        // stored as 0 in addressIndex, and a non-numeric index is also stored as
                        // 0.
                        AddressInfo(
                            addressHid = it.addressHid,
                            addressValue = "${it.index}, ${it.normalizedAddressNoIndex}",
                            addressIndex = it.index?.toIntOrNull() ?: 0,
                        )
                    },
                    userAgreement = it.userAgreement,
                    addressLimit = it.addressLimit
                )
            }
    }
}
