/*
 * Reads and writes the adv_banners_local table through Room: single inserts run lazily when the
 * Completable is subscribed, and getAll streams every row sorted by id, re-emitting on each table
 * change.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.welreza.entities.adv.AdvBanner
import ru.welreza.entities.adv.AdvBannerLocal

@Dao
interface AdvBannersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(banner: AdvBannerLocal): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(banners: List<AdvBanner>)

    @Query("SELECT * FROM adv_banners_local ORDER BY id")
    fun getAll(): Flowable<List<AdvBanner>>

    /**
     * The Single signals an error instead of a value when no row has that id.
     */
    @Query("SELECT * FROM adv_banners_local WHERE id = :id")
    fun getById(id: Int): Single<AdvBannerLocal>

    @Query("DELETE FROM adv_banners_local")
    fun deleteAll()
}
