/*
 * Declares suggestion lookups and bookkeeping. The queries return Single results and deleteSuggest
 * returns a Completable, while saving, clearing and logging a selection return nothing, so callers
 * get no completion or error signal from them. The empty companion object gives a place to attach
 * extension members.
 */
package ru.welreza.android.repository

import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional

interface SuggestsRepository {
    fun getSuggests(
        query: String,
        types: Set<String>,
    ): Single<Optional<String>>

    fun getSuggestDetails(
        id: String,
        group: String,
    ): Single<Boolean>

    fun getSuggestAddress(
        query: String,
        language: String,
    ): Single<Int>

    fun saveSuggest(
        group: String,
        name: String
    )

    fun clearSuggests(
        group: String,
        name: String
    )

    fun deleteSuggest(group: String): Completable

    fun logSuggestSelection(
        value: String,
        type: String,
        group: String,
        valueIndex: Int,
        typeIndex: Int,
        groupIndex: Int,
    )

    companion object
}
