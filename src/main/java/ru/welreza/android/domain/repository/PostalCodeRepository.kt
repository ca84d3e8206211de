package ru.welreza.android.domain.repository

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Date

/**
 * postalCodeCountMax is passed as a String, not a number. date is required, while index and street
 * may be null.
 */
interface PostalCodeRepository {

    /**
     * Рассчитать почтовый код
     *
     * @param index Почтовый индекс
     * @param street Улица
     * @param date Время
     * @param postalCodeCountMax кол-во
     */
    fun getPostalCode(
        index: String?,
        street: String?,
        date: Date,
        postalCodeCountMax: String?
    ): Observable<*>?

    fun clearPostalCodes(
        codes: Collection<*>?
    ): Completable?

    fun observeCodes(): Observable<*>?
    fun searchPostalCode(
        index: String?,
        street: String?,
        date: Date
    ): Observable<*>?
}
