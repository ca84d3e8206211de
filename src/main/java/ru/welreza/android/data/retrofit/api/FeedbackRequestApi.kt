/*
 * Retrofit endpoints that post a rating or a courier rating as form fields and report only
 * completion or error.
 */
package ru.welreza.android.data.retrofit.api

import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.welreza.entities.feedback.RatingType

interface FeedbackRequestApi {
    /**
     * Retrofit leaves out a form field whose value is null, so latitude and longitude are sent
     * only when they are known.
     */
    @POST("feedback.rating")
    @FormUrlEncoded
    fun rate(
        @Field("rpoId") rpoId: String,
        @Field("ratingType") ratingType: RatingType,
        @Field("questionId") questionId: String,
        @Field("postalCode") postalCode: String,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?,
        @Field("feedbackResponse") comment: String
    ): Completable

    /**
     * Takes the same fields as rate except ratingType, and sends them to the courier endpoint.
     */
    @POST("feedback.courier.rating")
    @FormUrlEncoded
    fun rateCourier(
        @Field("rpoId") rpoId: String,
        @Field("questionId") questionId: String,
        @Field("postalCode") postalCode: String,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?,
        @Field("feedbackResponse") comment: String
    ): Completable
}
