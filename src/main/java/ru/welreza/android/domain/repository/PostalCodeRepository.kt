package ru.welreza.android.domain.repository

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Date
import ru.welreza.android.domain.model.pc.PostalCode

/**
 * The user's own postal codes: a code is created with an address, a date and an optional name,
 * renamed, listed and deleted.
 */
interface PostalCodeRepository {

    fun getPostalCodes(
        postalCode: String,
        address: String,
        date: Date,
        name: String?
    ): Observable<PostalCode>

    fun updatePostalCodeName(
        postalCode: String,
        name: String,
        date: Date
    ): Observable<PostalCode>

    fun getAllPostalCode(): Observable<List<PostalCode>>

    fun deletePostalCodes(codeCreationTimePairs: Collection<*>): Completable
}
