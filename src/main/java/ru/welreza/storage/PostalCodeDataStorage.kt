package ru.welreza.storage

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Date
import ru.welreza.entities.pc.PostalCodeEntity

interface PostalCodeDataStorage : BaseDataStorage {
    fun savePostalCode(postalCode: PostalCodeEntity): Completable
    fun savePostalCodes(postalCodes: Collection<PostalCodeEntity>): Completable
    /**
     * Reads filter by operator and timestamp. Deletion also needs the login.
     */
    fun getPostalCodes(operatorId: String, timestamp: Date): Observable<List<PostalCodeEntity>>
    fun getAll(): Observable<List<PostalCodeEntity>>
    fun deletePostalCodes(login: String, operatorId: String, timestamp: Date): Completable
}
