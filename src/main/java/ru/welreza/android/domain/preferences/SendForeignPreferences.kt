/*
 * Declares the stored draft of a foreign sending. It holds the country, address and postal fields,
 * city, recipient and phone data, delivery type, weight, description, value, currency, category,
 * the insured flag and the list of enclosed items. Each field has its own setter and getter, and
 * clearForeignData is the one call for clearing the draft. Weight and value are kept as nullable
 * strings, not numbers.
 */
package ru.welreza.android.domain.preferences

import ru.welreza.android.domain.model.sendpackage.ForeignEncloseListItem
import ru.welreza.entities.sendpackage.foreign.CurrencyEntity
import ru.welreza.entities.sendpackage.foreign.SendingCategoryEntity

interface SendForeignPreferences {
    fun setForeignCountry(recipientCountry: String?)

    fun setForeignAddress(address: String?)

    fun setForeignPostalCode(postalCode: String?)

    fun setForeignPostalAddress(postalAddress: String?)

    fun setForeignCity(recipientCity: String?)

    fun setForeignRecipientName(name: String?)

    fun setForeignRecipientPhone(recipientPhone: String?)

    /**
     * This is a separate entry from setForeignRecipientPhone, with its own getter, although both
     * parameters are named recipientPhone.
     */
    fun setForeignPhone(recipientPhone: String?)

    fun setForeignDeliveryType(deliveryType: String?)

    fun setForeignWeight(weight: String?)

    fun setForeignDescription(description: String?)

    fun setForeignValue(value: String?)

    /**
     * The setter takes a non-null currency, but getForeignCurrency returns a nullable one. The
     * same holds for the category, so readers must handle the unset case.
     */
    fun setForeignCurrency(currencyEntity: CurrencyEntity)

    fun setForeignCategory(sendingCategoryEntity: SendingCategoryEntity)

    fun setForeignInsured(isInsured: Boolean)

    fun getForeignCountry(): String?

    fun getForeignPostalCode(): String?

    fun getForeignAddress(): String?

    fun getForeignPostalAddress(): String?

    fun getForeignCity(): String?

    fun getForeignRecipientName(): String?

    fun getForeignRecipientPhone(): String?

    fun getForeignPhone(): String?

    fun getForeignDeliveryType(): String?

    fun getForeignWeight(): String?

    fun getForeignDescription(): String?

    fun getForeignValue(): String?

    fun getForeignCurrency(): CurrencyEntity?

    fun getForeignCategory(): SendingCategoryEntity?

    fun isForeignInsured(): Boolean

    /**
     * The enclosed items are stored as one whole list, which getForeignItems returns.
     */
    fun saveForeignItems(encloseItemsList: List<ForeignEncloseListItem>)

    fun getForeignItems(): List<ForeignEncloseListItem>

    fun clearForeignData()
}
