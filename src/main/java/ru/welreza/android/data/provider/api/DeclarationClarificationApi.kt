package ru.welreza.android.data.provider.api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.welreza.entities.ti.declarationclarification.DeclarationClarifiedData
import ru.welreza.entities.ti.declarationclarification.DeclarationRequirementField
import ru.welreza.entities.tools.Unwrap

/**
 * Declares the Retrofit pair for declaration clarification: fetch the required fields for a
 * barcode, then post the clarified data back for that barcode.
 */
interface DeclarationClarificationApi {

    @Unwrap("fields")
    @GET("declaration")
    fun getDeclarationFields(@Query("barcode") barcode: String): Single<List<DeclarationRequirementField>>

    /**
     * The barcode is put into the URL path here, while the read above sends it as a query
     * parameter; the clarified data goes as the request body.
     */
    @POST("declaration/{barcode}")
    fun saveDeclarationClarification(
        @Path("barcode") barcode: String,
        @Body clarifiedData: DeclarationClarifiedData,
    ): Completable
}
