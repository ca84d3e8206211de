/*
 * Retrofit endpoints for electronic letters. They cover address validation, recipient suggestions,
 * attachments, PDF preview and price, then sending a letter and later reading or cancelling it by
 * letterId. uploadAttachment yields a String id, while getPdfPreview and send take attachments as
 * lists of Strings. Retrofit repeats a list query parameter once per element.
 */
package ru.welreza.android.repository

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import ru.welreza.entities.ezp.EzpOrganisationEntity
import ru.welreza.entities.ezp.EzpPaymentFormEntity
import ru.welreza.entities.ezp.EzpStateEntity
import ru.welreza.entities.tools.Unwrap

interface SendEzpRepository {

    @POST("ezp.validate.address")
    fun validateAddress(
        @Query("address") address: String
    ): Completable

    @GET("ezp.recipient.suggest")
    fun suggestRecipients(
        @Query("part") part: String,
    ): Single<List<EzpOrganisationEntity>>

    @GET("ezp.pdf.preview")
    @Streaming
    fun getPdfPreview(
        @Query("attachments") attachments: List<String>,
    ): Single<ResponseBody>

    /**
     * The name travels in the query string, while the possibly large body goes in the form field.
     */
    @FormUrlEncoded
    @POST("ezp.attach.upload")
    @Unwrap("id")
    fun uploadAttachment(
        @Query("attachmentName") attachmentName: String,
        @Field("attachmentBody") attachmentBody: String
    ): Single<String>

    @DELETE("ezp.attach.delete")
    fun deleteAttachment(
        @Query("id") id: String
    ): Completable

    @GET("ezp.price")
    @Unwrap("price")
    fun getPrice(
        @Query("address") address: String,
    ): Single<Double?>

    @GET("ezp.letter.info")
    fun getLetterInfo(
        @Query("letterId") letterId: String,
    ): Single<EzpStateEntity>

    @POST("ezp.letter.cancel")
    fun cancelLetter(
        @Query("letterId") letterId: String,
    ): Completable

    /**
     * onlyMe is sent under the query name human. inn and ogrn are left out when null. A successful
     * call returns a payment form.
     */
    @POST("ezp.send")
    fun send(
        @Query("recipientAddress") recipientAddress: String,
        @Query("recipientName") recipientName: String,
        @Query("senderAddress") senderAddress: String,
        @Query("human") onlyMe: Boolean,
        @Query("inn") inn: String?,
        @Query("ogrn") ogrn: String?,
        @Query("attachments") attachments: List<String>
    ): Single<EzpPaymentFormEntity>
}
