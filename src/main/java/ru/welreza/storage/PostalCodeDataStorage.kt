/*
 * Declares reactive storage for postal code entries: save one entity or many code-date pairs, look
 * one up by code and date, stream all, and delete by code, name and date.
 */
package ru.welreza.storage

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Date
import ru.welreza.entities.pc.PostalCodeEntity

interface PostalCodeDataStorage : BaseDataStorage {
    fun savePostalCode(postalCode: PostalCodeEntity): Completable
    fun savePostalCodes(items: Collection<Pair<String, Date>>): Completable
    fun getPostalCodes(postalCode: String, date: Date): Observable<PostalCodeEntity>
    fun getAll(): Observable<List<PostalCodeEntity>>
    fun deletePostalCodes(postalCode: String, name: String, date: Date): Completable
}
