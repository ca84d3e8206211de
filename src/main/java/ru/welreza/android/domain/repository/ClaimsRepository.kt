/*
 * Declares claim access: the list and a single claim arrive wrapped in NetworkData, a status
 * stream gives bare lists, and a claim's file is returned directly.
 */
package ru.welreza.android.domain.repository

import io.reactivex.Flowable
import java.io.File
import ru.welreza.entities.NetworkData
import ru.welreza.entities.claims.Claim
import ru.welreza.entities.claims.ClaimDetail

interface ClaimsRepository {

    fun getClaims(): Flowable<NetworkData<List<Claim>>>
    fun getClaimsStatus(): Flowable<List<Claim>>
    fun getClaimById(id: String): Flowable<NetworkData<ClaimDetail?>>
    fun getClaimFile(claimId: String, fileId: String): File
    fun clear()
}
