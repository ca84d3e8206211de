/*
 * Wraps the parcel and blanks repositories and applies subscribeOn(Schedulers.io()) to each
 * returned Observable, so subscription work starts on the IO scheduler. The methods are
 * independent of each other, with no shared state and no required call order.
 */
package ru.welreza.android.domain.model.makingparcel

import android.net.Uri

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import ru.welreza.android.domain.provider.api.MakingParcelRepository
import ru.welreza.android.domain.repository.BlanksRepository
import ru.welreza.android.domain.usecase.blanks.PdfArgs

class MakingParcelModel constructor(
    private val makingParcelRepository: MakingParcelRepository,
    private val blanksRepository: BlanksRepository
) {

    fun fetchAll(): Observable<*> {
        return makingParcelRepository.getMakingParcels().subscribeOn(Schedulers.io())
    }

    fun fetchParcel(barcode: String): Observable<*> {
        return makingParcelRepository.getParcelDraft(barcode).subscribeOn(Schedulers.io())
    }

    fun fetchParcelStatus(barcode: String, name: String?, buyer: String?): Observable<*> {
        // Forwards name and buyer to saveParcelDraft as given, including null.
        return makingParcelRepository.saveParcelDraft(barcode, name, buyer)
            .subscribeOn(Schedulers.io())
    }

    fun downloadPdf(barcode: String, targetFileUri: Uri): Observable<*> {
        // The barcode travels to sharePdf in PdfArgs.surname, the only field set here.
        val args = PdfArgs().apply { surname = barcode }
        return blanksRepository.sharePdf(args, targetFileUri).subscribeOn(Schedulers.io())
    }
}
