/*
 * Wraps barcode-to-image creation in a deprecated Observable that emits at most one image.
 */
package ru.welreza.android.domain.usecase.observables

import io.reactivex.Observable
import ru.welreza.android.domain.helper.BarcodeHelper
import ru.welreza.android.domain.model.Image

@Deprecated("")
class BarcodeObservable(private val barcodeHelper: BarcodeHelper) {
    fun getImage(barcode: String): Observable<Image> {
        return Observable.just(barcode)
            .map(barcodeHelper::createImage)
            .onErrorResumeNext(Observable.empty())
    }
}
