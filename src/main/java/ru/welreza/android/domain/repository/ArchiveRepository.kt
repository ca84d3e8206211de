package ru.welreza.android.domain.repository

import io.reactivex.Observable
import io.reactivex.Single

interface ArchiveRepository {

    /**
     * Takes a list of barcodes and emits a list of strings.
     */
    fun archiveParcels(barcodeList: List<String>): Single<List<String>>

    /**
     * Отслеживать архив
     * @param barcodeList список трек номеров
     */
    fun observeArchive(barcodeList: List<String>?): Observable<*>?
}
