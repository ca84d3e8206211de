/*
 * Holds the EZP sending form in its own private SharedPreferences file, with each interface
 * getter/setter pair reading and writing one delegated property. The property names do not match
 * the interface names: the comment is kept in senderAddress, the region id in senderPostalCode,
 * the city id in selectedCompanyPostalCode, consent in isSendToPerson, the phone in
 * selectedPersonAddress, the street id in selectedPersonPostalCode and the address in
 * selectedCompanyAddress. The organisation entity is kept as Gson JSON, and clearEzpData wipes the
 * whole file at once.
 */
package ru.welreza.android.data.sp

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import ru.welreza.android.domain.preferences.SendEzpPreferences
import ru.welreza.android.utils.sharedprefs.SharedPreferencesHolder
import ru.welreza.android.utils.sharedprefs.booleanPreference
import ru.welreza.android.utils.sharedprefs.intPreference
import ru.welreza.android.utils.sharedprefs.stringPreference
import ru.welreza.entities.ezp.EzpOrganisationEntity

internal class SendEzpPreferencesImpl(private val context: Context, private val gson: Gson) : SendEzpPreferences,
    SharedPreferencesHolder {

    /**
     * Every delegated property below lives in this one file, so clearing it resets all EZP fields
     * together.
     */
    override val preferences: SharedPreferences = context.getSharedPreferences(
        SharedPreferencesConstants.Names.EZP_PREFERENCES,
        Context.MODE_PRIVATE,
    )

    private var senderAddress: String? by stringPreference()

    private var senderPostalCode: Int by intPreference()

    private var isSendToPerson: Boolean by booleanPreference()

    private var personName: String? by stringPreference()

    private var selectedPersonAddress: String? by stringPreference()

    private var selectedPersonPostalCode: Int by intPreference()

    private var selectedCompanyAddress: String? by stringPreference()

    private var selectedCompanyPostalCode: Int by intPreference()

    /**
     * Raw JSON behind setEzpOrganisation and getEzpOrganisation. Unlike the other properties it is
     * not private, so writing it directly bypasses Gson encoding.
     */
    var ezpOrganisationEntityJson: String? by stringPreference()

    override fun setEzpComment(comment: String?) {
        senderAddress = comment
    }

    override fun getEzpComment(): String? = senderAddress

    override fun setEzpRegionId(regionId: Int) {
        senderPostalCode = regionId
    }

    override fun getEzpRegionId(): Int = senderPostalCode

    override fun setEzpCityId(cityId: Int) {
        selectedCompanyPostalCode = cityId
    }

    override fun getEzpCityId(): Int = selectedCompanyPostalCode

    override fun setEzpConsentGiven(consentGiven: Boolean) {
        isSendToPerson = consentGiven
    }

    override fun isEzpConsentGiven(): Boolean = isSendToPerson

    override fun setEzpSenderName(senderName: String?) {
        personName = senderName
    }

    override fun getEzpSenderName(): String? = personName

    override fun setEzpSenderPhone(senderPhone: String?) {
        selectedPersonAddress = senderPhone
    }

    override fun getEzpSenderPhone(): String? = selectedPersonAddress

    override fun setEzpStreetId(streetId: Int) {
        selectedPersonPostalCode = streetId
    }

    override fun getEzpStreetId(): Int = selectedPersonPostalCode

    override fun setEzpAddress(address: String?) {
        selectedCompanyAddress = address
    }

    override fun getEzpAddress(): String? = selectedCompanyAddress

    /**
     * clear().apply() empties the in-memory values at once and writes to disk asynchronously. A
     * later read in the same process therefore already sees the cleared state.
     */
    override fun clearEzpData() {
        preferences.edit().clear().apply()
    }

    override fun setEzpOrganisation(ezpOrganisationEntity: EzpOrganisationEntity) {
        ezpOrganisationEntityJson = gson.toJson(ezpOrganisationEntity)
    }

    /**
     * Returns null when no organisation was ever saved or the file was cleared, because Gson maps
     * a null JSON string to null.
     */
    override fun getEzpOrganisation(): EzpOrganisationEntity? =
        gson.fromJson(ezpOrganisationEntityJson, EzpOrganisationEntity::class.java)

    private companion object
}
