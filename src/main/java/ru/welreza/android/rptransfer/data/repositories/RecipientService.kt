/*
 * Retrofit interface with one POST that sends the entity request body and returns the reply in
 * Result.
 */
package ru.welreza.android.rptransfer.data.repositories

import retrofit2.http.Body
import retrofit2.http.POST

import ru.welreza.android.rptransfer.data.Result

internal interface RecipientService {
    @POST("Recipient/GetEntity")
    suspend fun getEntity(@Body body: GetEntityBody): Result<GetEntityResponse>
}
