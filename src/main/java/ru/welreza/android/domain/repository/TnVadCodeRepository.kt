package ru.welreza.android.domain.repository

import io.reactivex.Single

/**
 * Both calls emit untyped results, so callers cast to the type they expect.
 */
interface TnVadCodeRepository {
    fun fetchVadCode(type: Int): Single<Any>

    fun fetchVadCodeByTn(tn: String, type: Int, editType: Int, vadCode: Int): Single<Any>
}
