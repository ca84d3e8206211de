/*
 * Holds the foreign-sending form in a private SharedPreferences file, with each getter/setter pair
 * mapped to one delegated property. Many mappings cross names: recipient name goes to senderId,
 * weight to recipientName, value to accountNumber, address to recipientIndex, description to
 * recipientEmail, postal code to recipientPhone, country to licenseNumber, phone to
 * recipientAddress, recipient phone to documentName, delivery type to certificateNumber and
 * insurance to isUseBonus. The enclosure list, category and currency are stored as Gson JSON, and
 * clearForeignData resets everything.
 */
package ru.welreza.android.data.sp

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import ru.welreza.android.domain.model.sendpackage.ForeignEncloseListItem
import ru.welreza.android.domain.preferences.SendForeignPreferences
import ru.welreza.android.utils.sharedprefs.SharedPreferencesHolder
import ru.welreza.android.utils.sharedprefs.booleanPreference
import ru.welreza.android.utils.sharedprefs.stringPreference
import ru.welreza.entities.sendpackage.foreign.CurrencyEntity
import ru.welreza.entities.sendpackage.foreign.SendingCategoryEntity

internal class SendForeignPreferencesImpl(private val context: Context, private val gson: Gson) :
    SendForeignPreferences, SharedPreferencesHolder {

    /**
     * All properties share this file, which is what lets clearForeignData reset them in one call.
     */
    override val preferences: SharedPreferences = context.getSharedPreferences(
        SharedPreferencesConstants.Names.FOREIGN_PREFERENCES,
        Context.MODE_PRIVATE,
    )

    private var recipientName: String? by stringPreference()

    private var recipientAddress: String? by stringPreference()

    private var recipientIndex: String? by stringPreference()

    private var recipientCity: String? by stringPreference()

    private var recipientPhone: String? by stringPreference()

    private var recipientEmail: String? by stringPreference()

    private var senderId: String? by stringPreference()

    private var documentName: String? by stringPreference()

    private var certificateNumber: String? by stringPreference()

    private var accountNumber: String? by stringPreference()

    private var licenseNumber: String? by stringPreference()

    private var isUseBonus: Boolean by booleanPreference()

    private var encloseListJson: String? by stringPreference()

    private var foreignCategoryJson: String? by stringPreference()

    private var foreignCurrencyJson: String? by stringPreference()

    private var postalAddress: String? by stringPreference()

    /**
     * Empties the whole file. The next getForeignItems call then seeds the single default item
     * again.
     */
    override fun clearForeignData() {
        preferences.edit().clear().apply()
    }

    /**
     * The stored form value lives in senderId. Keep the getter and setter of a pair on the same
     * property, or values will not round-trip.
     */
    override fun getForeignRecipientName(): String? = senderId

    override fun setForeignRecipientName(name: String?) {
        senderId = name
    }

    override fun getForeignWeight(): String? = recipientName

    override fun setForeignWeight(weight: String?) {
        recipientName = weight
    }

    override fun getForeignValue(): String? = accountNumber

    override fun setForeignValue(value: String?) {
        accountNumber = value
    }

    override fun getForeignAddress(): String? = recipientIndex

    override fun setForeignAddress(address: String?) {
        recipientIndex = address
    }

    override fun getForeignDescription(): String? = recipientEmail

    override fun setForeignDescription(description: String?) {
        recipientEmail = description
    }

    override fun getForeignPostalCode(): String? = recipientPhone

    override fun setForeignPostalCode(postalCode: String?) {
        recipientPhone = postalCode
    }

    override fun getForeignPostalAddress(): String? = postalAddress

    override fun setForeignPostalAddress(postalAddress: String?) {
        this.postalAddress = postalAddress
    }

    override fun getForeignCity(): String? = recipientCity

    override fun setForeignCity(recipientCity: String?) {
        this.recipientCity = recipientCity
    }

    /**
     * The country is kept under licenseNumber, not under a country-named property.
     */
    override fun getForeignCountry(): String? = licenseNumber

    override fun setForeignCountry(recipientCountry: String?) {
        licenseNumber = recipientCountry
    }

    override fun getForeignPhone(): String? = recipientAddress

    override fun setForeignPhone(recipientPhone: String?) {
        recipientAddress = recipientPhone
    }

    override fun getForeignRecipientPhone(): String? = documentName

    override fun setForeignRecipientPhone(recipientPhone: String?) {
        documentName = recipientPhone
    }

    override fun getForeignDeliveryType(): String? = certificateNumber

    override fun setForeignDeliveryType(deliveryType: String?) {
        certificateNumber = deliveryType
    }

    /**
     * The insurance flag is kept in isUseBonus.
     */
    override fun isForeignInsured(): Boolean = isUseBonus

    override fun setForeignInsured(isInsured: Boolean) {
        isUseBonus = isInsured
    }

    /**
     * Seeds storage on first use: a null or empty string is replaced by a one-element list holding
     * a default ForeignEncloseListItem, and that list is saved before parsing. For example, a
     * fresh file returns [ForeignEncloseListItem()] and persists it. A saved empty list is stored
     * as "[]", which is not empty, so it stays empty instead of being reseeded.
     */
    override fun getForeignItems(): List<ForeignEncloseListItem> {
        if (encloseListJson.isNullOrEmpty()) {
            saveForeignItems(listOf(ForeignEncloseListItem()))
        }
        // Gson parses to an array first, because a class literal cannot carry a generic List type.
        // The array is then converted to a List.
        return gson.fromJson(encloseListJson, Array<ForeignEncloseListItem>::class.java).toList()
    }

    override fun saveForeignItems(encloseItemsList: List<ForeignEncloseListItem>) {
        encloseListJson = gson.toJson(encloseItemsList)
    }

    /**
     * Returns null until a category has been saved, since Gson maps the null JSON string to null.
     */
    override fun getForeignCategory(): SendingCategoryEntity? =
        gson.fromJson(foreignCategoryJson, SendingCategoryEntity::class.java)

    override fun setForeignCategory(sendingCategoryEntity: SendingCategoryEntity) {
        foreignCategoryJson = gson.toJson(sendingCategoryEntity)
    }

    /**
     * Returns null until a currency has been saved, in the same way as the category.
     */
    override fun getForeignCurrency(): CurrencyEntity? =
        gson.fromJson(foreignCurrencyJson, CurrencyEntity::class.java)

    override fun setForeignCurrency(currencyEntity: CurrencyEntity) {
        foreignCurrencyJson = gson.toJson(currencyEntity)
    }

    private companion object
}
