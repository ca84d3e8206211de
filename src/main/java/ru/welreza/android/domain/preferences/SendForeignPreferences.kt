package ru.welreza.android.domain.preferences

import ru.welreza.entities.sendpackage.foreign.CurrencyEntity
import ru.welreza.entities.sendpackage.foreign.SendingCategoryEntity

interface SendForeignPreferences {
    fun setForeignCountry(country: String)

    fun setForeignAddress(address: String)

    fun setForeignPostalCode(postalCode: String)

    fun setForeignPostalAddress(postalAddress: String)

    fun setForeignCity(city: String)

    fun setForeignRecipientName(name: String)

    fun setForeignPhone(phone: String)

    fun setForeignDeliveryType(deliveryType: String)

    /**
     * Weight and value are plain strings, so nothing here parses or validates them.
     */
    fun setForeignWeight(weight: String)

    fun setForeignDescription(description: String)

    fun setForeignValue(value: String)

    /**
     * Currency and category accept null, unlike the string setters.
     */
    fun setForeignCurrency(currency: CurrencyEntity?)

    fun setForeignCategory(category: SendingCategoryEntity?)

    fun setForeignInsured(insured: Boolean)

    /**
     * String getters are non-null, so an unset field has to come back as some string rather than
     * null.
     */
    fun getForeignCountry(): String

    fun getForeignPostalCode(): String

    fun getForeignAddress(): String

    fun getForeignPostalAddress(): String

    fun getForeignCity(): String

    fun getForeignRecipientName(): String

    fun getForeignPhone(): String

    fun getForeignDeliveryType(): String

    fun getForeignWeight(): String

    fun getForeignDescription(): String

    fun getForeignValue(): String

    fun getForeignCurrency(): CurrencyEntity?

    fun getForeignCategory(): SendingCategoryEntity?

    fun getForeignInsured(): Boolean

    fun saveForeignItems(items: List<*>)

    /**
     * Items are saved as a non-null list but may read back as null.
     */
    fun getForeignItems(): List<*>?

    fun clearForeignData()
}
