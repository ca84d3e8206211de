/*
 * Declares the stored draft of an EZP sending. It holds the organisation, region, city and street
 * ids, sender name and phone, address, comment and the consent flag. Each value has its own setter
 * and getter, and clearEzpData is the one call for clearing the draft. The organisation and text
 * fields read back as nullable, while the ids and consent are plain values.
 */
package ru.welreza.android.domain.preferences

import ru.welreza.entities.ezp.EzpOrganisationEntity

interface SendEzpPreferences {
    fun setEzpOrganisation(organisation: EzpOrganisationEntity)

    fun setEzpRegionId(regionId: Int)

    fun setEzpCityId(cityId: Int)

    fun setEzpStreetId(streetId: Int)

    fun setEzpSenderName(senderName: String?)

    fun setEzpSenderPhone(senderPhone: String?)

    fun setEzpAddress(address: String?)

    fun setEzpComment(comment: String?)

    fun setEzpConsentGiven(isConsentGiven: Boolean)

    fun getEzpOrganisation(): EzpOrganisationEntity?

    fun getEzpRegionId(): Int

    fun getEzpCityId(): Int

    fun getEzpStreetId(): Int

    fun getEzpSenderName(): String?

    fun getEzpSenderPhone(): String?

    fun getEzpAddress(): String?

    fun getEzpComment(): String?

    fun isEzpConsentGiven(): Boolean

    fun clearEzpData()
}
