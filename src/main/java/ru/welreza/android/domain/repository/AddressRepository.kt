package ru.welreza.android.domain.repository

import io.reactivex.Completable
import io.reactivex.Single
import ru.welreza.entities.sendpackage.AddressSuggestionResponse
import ru.welreza.entities.sendpackage.AddressType
import ru.welreza.entities.sendpackage.AddressValidationResponse

/**
 * The index-based calls take a nullable regionId, so a lookup or a save can be made from the index
 * alone. saveAddressIndex only completes, while the other calls each emit one result.
 */
interface AddressRepository {

    /**
     * Получить варианты доступных адресов (FIAS) для [term]
     *
     * @param term                              Строка поиска адреса
     * @param addressType                       Тип адреса (отправитель/получатель)
     */
    fun getAddressSuggestions(term: String, addressType: AddressType): Single<AddressSuggestionResponse>

    /**
     * Получить адреса по почтовому [index]
     *
     * @param index         Почтовый индекс адреса (ФИАС)
     * @param regionId      Код субъекта Российской Федерации (ФИАС)
     * @param isForeign     Признак реализации для заграницы
     * @param addressType   Тип адреса (отправитель/получатель)
     */
    fun getAddressByIndex(
        index: String,
        regionId: Int?,
        isForeign: Boolean,
        addressType: AddressType
    ): Single<AddressValidationResponse>

    /**
     * Сохранить код адреса (ФИАС) по почтовому [index]
     *
     * @param index     Почтовый индекс адреса (ФИАС)
     * @param regionId  Код субъекта Российской Федерации (ФИАС)
     */
    fun saveAddressIndex(index: String, regionId: Int?): Completable

    /**
     * Валидация адреса (ФИАС)
     *
     * @param index             Почтовый индекс адреса (ФИАС)
     * @param addressType       Тип адреса (отправитель/получатель)
     * @param isAllowInvalid    Дополнительное условие
     */
    fun validateAddress(
        index: String,
        addressType: AddressType,
        isAllowInvalid: Boolean
    ): Single<AddressSuggestionResponse>
}
