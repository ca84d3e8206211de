/*
 * Works on two tables: sumk_adv_banners_local, whose rows are found by campaignId, bannerId and
 * launchId together and streamed sorted by that triple, and sumk_adv_banners, which is bulk
 * inserted, cleared on its own and filtered to active banners.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.welreza.entities.adv.SumkAdvBanner
import ru.welreza.entities.adv.SumkAdvBannerLocal

@Dao
interface SumkAdvBannersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(banner: SumkAdvBannerLocal): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(banners: List<SumkAdvBannerLocal>)

    @Query("SELECT * FROM sumk_adv_banners_local ORDER BY campaignId, bannerId, launchId")
    fun getAll(): Flowable<List<SumkAdvBannerLocal>>

    /**
     * The Single signals an error when no row matches all three ids.
     */
    @Query("SELECT * FROM sumk_adv_banners_local WHERE campaignId = :campaignId AND bannerId = :bannerId AND launchId = :launchId")
    fun getById(campaignId: String, bannerId: String, launchId: String): Single<SumkAdvBannerLocal>

    @Query("DELETE FROM sumk_adv_banners_local")
    fun deleteAll()

    @Insert
    fun insertBanners(banners: List<SumkAdvBanner>)

    /**
     * Only the banners whose start and end dates surround the current time, earliest start first.
     */
    @Query("SELECT * FROM sumk_adv_banners WHERE datetime(startDate/1000, 'unixepoch') < datetime() AND datetime() < datetime(endDate/1000, 'unixepoch') ORDER BY startDate")
    fun getActiveBanners(): Flowable<List<SumkAdvBanner>>

    @Query("DELETE FROM sumk_adv_banners")
    fun deleteAllBanners()

}
