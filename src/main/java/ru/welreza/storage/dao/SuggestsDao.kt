/*
 * Caches search suggestions by query and category; getByQuery blocks the caller, the Single reads
 * run when subscribed, and insert replaces a suggestion with the same key.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single
import ru.welreza.storage.entity.suggests.SuggestStorage

@Dao
interface SuggestsDao {

    @Query("SELECT * FROM suggests WHERE query = :query")
    fun getByQuery(query: String): List<SuggestStorage>

    @Query("SELECT * FROM suggests WHERE category = :category")
    fun getByCategory(category: String, query: String): Single<List<SuggestStorage>>

    /**
     * Keeps rows whose city starts with query, so "Mos" matches "Moscow"; the comparison is
     * case-sensitive.
     */
    @Query("SELECT * FROM suggests WHERE category = :category AND SUBSTR(city, 1, LENGTH(:query)) = :query")
    fun getSuggests(query: String, category: String, location: String): Single<List<SuggestStorage>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(suggest: SuggestStorage): Completable

    @Query("DELETE FROM suggests WHERE query = :query")
    fun deleteByQuery(query: String)
}
