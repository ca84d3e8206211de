/*
 * Builds a PickerFeaturePm from the repository and the four input streams, passing them in
 * constructor order. It then calls U on the new model with the receiving PresentationModel and
 * returns that model.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.repository.TariffRepository
import ru.welreza.entities.sendpackage.ProductRow
import ru.welreza.entities.sendpackage.WayType

fun PresentationModel.createPickerFeaturePm(
    tariffRepository: TariffRepository,
    availableProductDataObservable: Observable<List<ProductRow>>,
    fromSuggestionObservable: Observable<Pair<Any?, SendParcelInfo.IndexAddress>>,
    selectedProductObservable: Observable<WayType>,
    selectedPaymentMethodObservable: Observable<FullPaymentMethod>
) = PickerFeaturePm(tariffRepository,  availableProductDataObservable, fromSuggestionObservable, selectedProductObservable, selectedPaymentMethodObservable).also {
    it.U(this)
}
