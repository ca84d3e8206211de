/*
 * Declares two form-encoded POST calls that move items into an archive or restore them from it,
 * chosen by barcode.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import ru.welreza.entities.archive.ArchiveModelItem
import ru.welreza.entities.tools.Unwrap

interface ArchiveApi {
    /**
     * Retrofit sends each list element as its own barcodes[] field, so an empty list sends no
     * barcodes; the response is a map with string keys.
     */
    @POST("consolidated.items.moveToArchive")
    @FormUrlEncoded
    @Unwrap("result")
    fun moveToArchive(@Field("barcodes[]") barcodes: ArrayList<String>): Single<Map<String, ArchiveModelItem>>

    @POST("consolidated.items.restoreFromArchive")
    @FormUrlEncoded
    @Unwrap("result")
    fun restoreFromArchive(@Field("barcodes[]") barcodes: ArrayList<String>): Single<Map<String, ArchiveModelItem>>
}
