package ru.welreza.android.data.provider.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.welreza.android.data.provider.api.entities.claims.ClaimDetailNetwork
import ru.welreza.entities.claims.Claim
import ru.welreza.entities.tools.Unwrap

/**
 * Declares Retrofit reads for the claim list and for one claim's detail by uuId.
 */
interface ClaimsApi {

    @Unwrap("claims")
    @GET("claim.list")
    fun claimList(): Single<List<Claim>>

    /**
     * Because payload defaults to true, callers that omit it send payload=true.
     */
    @GET("claim.detail")
    fun claimDetail(
        @Query("uuId") uuId: String,
        @Query("payload") payload: Boolean = true
    ): Single<ClaimDetailNetwork>
}
