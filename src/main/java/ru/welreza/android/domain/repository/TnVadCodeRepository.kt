package ru.welreza.android.domain.repository

import io.reactivex.Single
import ru.welreza.entities.tnvadcode.TnVadCodeHistory
import ru.welreza.entities.tnvadcode.TnVadCodeSearch

/**
 * Past lookups of the user, and codes found by a text query, page by page.
 */
interface TnVadCodeRepository {
    fun fetchVadCode(type: Int): Single<List<TnVadCodeHistory?>>

    fun fetchVadCodeByTn(tn: String, type: Int, editType: Int, vadCode: Int): Single<List<TnVadCodeSearch>>
}
