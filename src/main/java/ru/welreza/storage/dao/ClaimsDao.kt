/*
 * Caches claims in claims_list and claim details in claims_details, streaming them sorted by id
 * with Flowables that re-emit on each table change; list inserts keep existing rows, while a
 * detail insert replaces the stored one.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import ru.welreza.entities.claims.ClaimDetailStorage
import ru.welreza.entities.claims.Claim
import ru.welreza.entities.claims.ClaimDetail

@Dao
interface ClaimsDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(data: List<Claim>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDetail(data: ClaimDetailStorage)

    @Query(value = "SELECT * FROM claims_list ORDER BY id ASC")
    fun getClaims(): Flowable<List<Claim>>

    @Query(value = "SELECT * FROM claims_details ORDER BY id ASC")
    fun getClaimDetails(): Flowable<List<Claim>>

    @Query(value = "SELECT * FROM claims_list where claimId = :id ORDER BY id ASC")
    fun getClaimById(id: String): Flowable<List<ClaimDetail>>

    /**
     * Only claims_list is cleared, and claims_details keeps its rows.
     */
    @Query("DELETE FROM claims_list")
    fun deleteAll()

}
