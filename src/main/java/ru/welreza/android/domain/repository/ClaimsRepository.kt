package ru.welreza.android.domain.repository

import io.reactivex.Flowable
import java.io.File

interface ClaimsRepository {

    /**
     * Only getClaimFile returns directly; it gives a File, not a stream.
     */
    fun getClaims(): Flowable<*>?
    fun getClaimsStatus(): Flowable<*>?
    fun getClaimById(id: String): Flowable<*>?
    fun getClaimFile(claimId: String, fileId: String): File
    fun clear()
}
